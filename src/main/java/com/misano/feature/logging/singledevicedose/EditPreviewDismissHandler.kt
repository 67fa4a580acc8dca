/*
 * Dismiss callback for the edit preview; invoking it has no effect and returns immediately.
 */
package com.misano.feature.logging.singledevicedose

internal object EditPreviewDismissHandler : () -> Unit {
    override fun invoke() {}
}
