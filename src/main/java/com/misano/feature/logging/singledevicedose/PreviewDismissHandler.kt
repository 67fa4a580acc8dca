/*
 * Dismiss callback for the new-entry preview; calling it changes nothing and returns at once.
 */
package com.misano.feature.logging.singledevicedose

internal object PreviewDismissHandler : () -> Unit {
    override fun invoke() {}
}
