/*
 * Singleton action that ignores its task argument and navigates from home to the Health Connect
 * setup destination through the activity's nav controller.
 */
package com.misano.epsy.ui.home.tasks

import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.home.HomeFragmentDirections

object SetupHealthConnectAction: (MainActivity, HomeTask) -> Unit {

    override fun invoke(activity: MainActivity, task: HomeTask) {
        activity.getNavController().navigate(HomeFragmentDirections.actionTaskSetupHealthConnect())
    }

}
