package com.misano.epsy.ui.profile.medicaldevice

import analytics.AnalyticsTracker
import com.google.android.gms.internal.mlkit_vision_face.g0_2
import functions.Action

internal class DeviceCardLazyProvider(
    private val fragment: ProfileDeviceCardFragment,
    private val kind: Int
) : Action {
    /**
     * kind 0 returns the host activity; every other kind resolves an AnalyticsTracker for the
     * fragment.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireActivity()
            else -> g0_2.a(fragment).e(null, null, AnalyticsTracker::class)
        }
    }
}
