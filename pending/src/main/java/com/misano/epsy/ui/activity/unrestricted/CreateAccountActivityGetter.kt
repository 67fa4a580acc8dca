package com.misano.epsy.ui.activity.unrestricted

import com.misano.epsy.ui.viewmodel.restricted.main.RestrictedMainViewModel
import com.misano.library.remoteconfig.RemoteConfigController
import com.google.android.gms.internal.mlkit_vision_face.g0_2

@Suppress("DEPRECATION", "UNUSED")
class CreateAccountActivityGetter(val activity: CreateAccountActivity, val index: Int) :
    () -> Any? {
    /**
     * Index 0 yields the RestrictedMainViewModel lookup; any other index, negatives included,
     * yields RemoteConfigController.
     */
    override fun invoke(): Any? = when (index) {
        0 -> g0_2.a(activity).e(null, null, RestrictedMainViewModel::class)
        else -> g0_2.a(activity).e(null, null, RemoteConfigController::class)
    }
}
