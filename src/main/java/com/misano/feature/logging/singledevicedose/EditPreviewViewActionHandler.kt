/*
 * View-action callback for the edit preview; it accepts any SingleDeviceDoseViewAction and
 * discards it.
 */
package com.misano.feature.logging.singledevicedose

internal object EditPreviewViewActionHandler : (SingleDeviceDoseViewAction) -> Unit {
    override fun invoke(action: SingleDeviceDoseViewAction) {}
}
