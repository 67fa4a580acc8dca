/*
 * Resolves a dependency from the activity's Koin container by index: 0 gives the restricted main
 * view model, and any other index gives the remote config controller.
 */
package com.misano.epsy.ui.activity.unrestricted

import com.misano.epsy.ui.viewmodel.restricted.main.RestrictedMainViewModel
import com.misano.library.remoteconfig.RemoteConfigController
import org.koin.android.ext.android.get

@Suppress("DEPRECATION", "UNUSED")
class CreateAccountActivityGetter(val activity: CreateAccountActivity, val index: Int) :
    () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> activity.get<RestrictedMainViewModel>()
        else -> activity.get<RemoteConfigController>()
    }
}
