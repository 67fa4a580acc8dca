/*
 * Save check handed to the new-entry preview; it returns true for every call.
 */
package com.misano.feature.logging.singledevicedose

internal object PreviewCanSaveHandler : () -> Boolean {
    override fun invoke(): Boolean = true
}
