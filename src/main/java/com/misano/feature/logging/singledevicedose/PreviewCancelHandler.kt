/*
 * Cancel callback for the new-entry preview, a function object whose invoke does nothing.
 */
package com.misano.feature.logging.singledevicedose

internal object PreviewCancelHandler : () -> Unit {
    override fun invoke() {}
}
