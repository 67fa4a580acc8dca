/*
 * Save check passed to the edit preview; it ignores all state and always returns true.
 */
package com.misano.feature.logging.singledevicedose

internal object EditPreviewCanSaveHandler : () -> Boolean {
    override fun invoke(): Boolean = true
}
