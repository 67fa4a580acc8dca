/*
 * Save callback for the new-entry preview; the empty body means saving performs no work.
 */
package com.misano.feature.logging.singledevicedose

internal object PreviewSaveHandler : () -> Unit {
    override fun invoke() {}
}
