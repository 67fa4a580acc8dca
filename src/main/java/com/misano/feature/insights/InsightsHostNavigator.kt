/*
 * Navigation the insights screen requests, each call given the NavController to navigate with.
 */
package com.misano.feature.insights

import androidx.navigation.NavController

interface InsightsHostNavigator {

  fun navigateToLogAura(navController: NavController)

  fun navigateToLogSeizure(navController: NavController)

  fun navigateToCreateMedication(navController: NavController)
}
