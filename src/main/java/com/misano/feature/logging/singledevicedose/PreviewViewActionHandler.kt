/*
 * View-action callback for the new-entry preview; each action passed in is received and ignored.
 */
package com.misano.feature.logging.singledevicedose

internal object PreviewViewActionHandler : (SingleDeviceDoseViewAction) -> Unit {
    override fun invoke(action: SingleDeviceDoseViewAction) {}
}
