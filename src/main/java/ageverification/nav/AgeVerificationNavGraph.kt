/*
 * Builds the age-verification part of the navigation graph as six composable destinations under
 * one nested route. Each destination renders a screen from the feature module. Every screen
 * receives the same NavController and AgeVerificationStore instances, so steps share entered data
 * through the store and move between steps through the controller. The graph itself holds no
 * state. Results reach the caller through the onFailure and onGarsavexCompletedWithOutcome
 * callbacks.
 */
package ageverification.nav

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.misano.epsy.core.ui.designsystem.fadeInTransition
import com.misano.epsy.core.ui.designsystem.fadeOutTransition
import com.misano.feature.ageverification.ParentConsentScreen
import com.misano.feature.ageverification.ParentNoticeScreen
import com.misano.feature.ageverification.PatientDateOfBirthScreen
import com.misano.feature.ageverification.PatientNameScreen
import com.misano.feature.ageverification.GarsavexVerificationScreen
import com.misano.feature.ageverification.WhoScreen
import com.misano.feature.ageverification.core.AgeVerificationStore

/**
 * Registers the age verification flow as a nested graph on route "RouteAgeVerification",
 * starting at "Who".
 */
fun NavGraphBuilder.registerAgeVerificationRoutes(
    ageVerificationController: AgeVerificationStore,
    navController: NavController,
    onGarsavexCompletedWithOutcome: (Boolean) -> Unit,
    onFailure: () -> Unit
) {
    // Callers open the flow by navigating to "RouteAgeVerification", which shows "Who".
    // Destinations are matched only by these literal strings, so any navigate call aimed at a step
    // must use identical text.
    navigation(startDestination = "Who", route = "RouteAgeVerification") {
        // Who, ParentNotice, ParentConsent and GarsavexVerification set only enter and pop-exit
        // fades, so covering or uncovering them uses the NavHost's default transitions.
        composable(
            route = "Who",
            enterTransition = fadeInTransition,
            popExitTransition = fadeOutTransition,
        ) {
            WhoScreen(onFailure, navController, ageVerificationController)
        }
        composable(
            route = "ParentNotice",
            enterTransition = fadeInTransition,
            popExitTransition = fadeOutTransition,
        ) {
            ParentNoticeScreen(navController, ageVerificationController)
        }
        composable(
            route = "ParentConsent",
            enterTransition = fadeInTransition,
            popExitTransition = fadeOutTransition,
        ) {
            ParentConsentScreen(navController, ageVerificationController)
        }
        composable(
            route = "PatientName",
            enterTransition = fadeInTransition,
            exitTransition = fadeOutTransition,
            popEnterTransition = fadeInTransition,
            popExitTransition = fadeOutTransition,
        ) {
            // Argument order differs between screens, with the store first here and last
            // elsewhere, so check each signature before editing these calls.
            PatientNameScreen(ageVerificationController, navController)
        }
        composable(
            route = "PatientDateOfBirth",
            enterTransition = fadeInTransition,
            exitTransition = fadeOutTransition,
            popEnterTransition = fadeInTransition,
            popExitTransition = fadeOutTransition,
        ) {
            PatientDateOfBirthScreen(onFailure, navController, ageVerificationController)
        }
        composable(
            route = "GarsavexVerification",
            enterTransition = fadeInTransition,
            popExitTransition = fadeOutTransition,
        ) {
            // Only this screen receives onGarsavexCompletedWithOutcome; onFailure also goes to Who
            // and PatientDateOfBirth.
            GarsavexVerificationScreen(onFailure, navController, onGarsavexCompletedWithOutcome, ageVerificationController)
        }
    }
}
