/*
 * Carries out the insights feature's three navigation requests: aura logging, seizure logging and
 * medication creation. Each one passes the matching generated action from
 * InsightsHostFragmentDirections to NavigationAssistant.navigate, together with the caller's
 * NavController. No state is kept, and each call acts only on the controller it is given.
 */
package com.misano.epsy.binding

import androidx.navigation.NavController
import com.misano.core.navigation.NavigationAssistant
import com.misano.feature.insights.InsightsHostFragmentDirections
import com.misano.feature.insights.InsightsHostNavigator

class InsightsHostNavigatorBinder : InsightsHostNavigator {
    override fun navigateToLogAura(navController: NavController) {
        NavigationAssistant.navigate(
            navController,
            InsightsHostFragmentDirections.actionStartAuraLogging()
        )
    }

    override fun navigateToLogSeizure(navController: NavController) {
        NavigationAssistant.navigate(
            navController,
            InsightsHostFragmentDirections.actionStartSeizureLogging()
        )
    }

    override fun navigateToCreateMedication(navController: NavController) {
        NavigationAssistant.navigate(
            navController,
            InsightsHostFragmentDirections.actionStartCreateMedication()
        )
    }
}
