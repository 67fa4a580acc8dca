/*
 * Produces a value on demand for ProfileDeviceCardFragment: kind 0 returns its activity, and any
 * other kind returns an AnalyticsTracker resolved through Koin.
 */
package com.misano.epsy.ui.profile.medicaldevice

import analytics.AnalyticsTracker
import org.koin.android.ext.android.get

internal class DeviceCardLazyProvider(
    private val fragment: ProfileDeviceCardFragment,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireActivity()
            else -> fragment.get<AnalyticsTracker>()
        }
    }
}
