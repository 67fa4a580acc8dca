/*
 * Picks one of two age-verification screens from the numeric selector and wires up their
 * callbacks. Back on either screen calls onDismiss, and each forward action calls navigate on
 * navController with a fixed AgeVerificationNavigation route. Each screen's view model comes from
 * Koin, with the shared AgeVerificationStore passed in as its parameter.
 */
package com.misano.feature.ageverification

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.v
import com.misano.feature.ageverification.core.AgeVerificationStore
import com.misano.feature.ageverification.ui.patientdob.PatientDateOfBirthScreen
import com.misano.feature.ageverification.ui.patientdob.PatientDateOfBirthViewModel
import com.misano.feature.ageverification.ui.who.WhoScreen
import com.misano.feature.ageverification.ui.who.WhoViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

class AgeVerificationRouteContent(
    val onDismiss: () -> Unit,
    val navController: v,
    val dependencies: AgeVerificationStore,
    // 0 shows the who screen, any other value the patient date of birth screen
    val screen: Int,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        when (screen) {
            0 -> {
                // The who screen has two ways forward: the COPPA remediation route, or the small
                // date-of-birth route when onDobNotCollectedForBoth fires.
                WhoScreen(
                    onBack = { onDismiss() },
                    onCoppaRemediationCompleted = { navController.navigate(AgeVerificationNavigation.Route.COPPA_REMEDIATION) },
                    onDobNotCollectedForBoth = { navController.navigate(AgeVerificationNavigation.Route.DOB_SMALL) },
                    viewModel = koinViewModel<WhoViewModel>(parameters = { parametersOf(dependencies) }),
                )
            }
            else -> {
                // From this screen the only forward step is onGoToApp, which navigates to the
                // under-age app route.
                PatientDateOfBirthScreen(
                    onBack = { onDismiss() },
                    onGoToApp = { navController.navigate(AgeVerificationNavigation.Route.UNDER_AGE_APP) },
                    viewModel = koinViewModel<PatientDateOfBirthViewModel>(parameters = { parametersOf(dependencies) })
                )
            }

        }
    }
}
