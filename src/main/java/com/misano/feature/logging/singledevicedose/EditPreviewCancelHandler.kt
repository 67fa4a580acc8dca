/*
 * Cancel callback for the edit preview, written as a function object that does nothing when
 * called.
 */
package com.misano.feature.logging.singledevicedose

internal object EditPreviewCancelHandler : () -> Unit {
    override fun invoke() {}
}
