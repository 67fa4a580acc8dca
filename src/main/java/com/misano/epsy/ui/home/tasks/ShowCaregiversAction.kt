/*
 * Singleton action that ignores the given task and navigates from home to the caregivers
 * destination.
 */
package com.misano.epsy.ui.home.tasks

import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.home.HomeFragmentDirections

object ShowCaregiversAction: (MainActivity, HomeTask) -> Unit {

    override fun invoke(activity: MainActivity, task: HomeTask) {
        activity.getNavController().navigate(HomeFragmentDirections.actionShowCaregivers())
    }

}
