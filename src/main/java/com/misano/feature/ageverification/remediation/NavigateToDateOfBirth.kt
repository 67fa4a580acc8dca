package com.misano.feature.ageverification.remediation

import androidx.navigation.NavHostController
import androidx.navigation.navOptions

/**
 * Only acts on a repeat visit. lastStage() must then return a route, because the !! throws on
 * null.
 */
internal suspend fun navigateToDateOfBirth(
    controller: AgeVerificationControllerRemediationBinder,
    navController: NavHostController,
) {
    if (!controller.refreshSession()) return
    // Resume at the last stage reached, removing the date-of-birth entry from the back stack
    navController.navigate(
        controller.lastStage()!!,
        navOptions {
            popUpTo("UserDateOfBirth") { inclusive = true }
        },
    )
}
