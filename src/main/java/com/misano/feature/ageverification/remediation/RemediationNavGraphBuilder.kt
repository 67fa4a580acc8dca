/*
 * Defines the nested navigation graph for the remediation flow: a user date-of-birth screen as the
 * start, the shared age-verification routes, and a status sheet. Every screen gets the same binder
 * and NavHostController. Each screen also gets a callback that writes its Boolean into the shared
 * MutableState.
 */
package com.misano.feature.ageverification.remediation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.findNavController
import androidx.navigation.navigation
import com.misano.epsy.core.ui.designsystem.fadeInTransition
import com.misano.epsy.core.ui.designsystem.fadeOutTransition
import com.misano.epsy.core.ui.designsystem.verticalSlideInTransition
import com.misano.epsy.core.ui.designsystem.verticalSlideOutTransition
import com.misano.feature.ageverification.AgeVerificationScreen
import com.misano.feature.ageverification.UserDateOfBirthComposable
import ageverification.nav.registerAgeVerificationRoutes

/**
 * Implements the NavGraphBuilder function type, so an instance can be passed directly as a NavHost
 * builder.
 */
internal class RemediationNavGraphBuilder(
    private val fragment: CoppaRemediationFragment,
    private val controller: AgeVerificationControllerRemediationBinder,
    private val navController: NavHostController,
    private val stateHolder: MutableState<Boolean>,
    private val composeView: ComposeView
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // Missing arguments or a missing key count as not dismissible, and the date-of-birth
        // screen receives the inverse.
        val dismissible = fragment.arguments?.getBoolean("canBeDismissed") ?: false
        val lambda: (Boolean) -> Unit = { restoreState -> stateHolder.value = restoreState }
        // Navigates up on the controller found from the ComposeView rather than on navController.
        val onSideEffect: () -> Unit = { composeView.findNavController().navigateUp() }
        navGraphBuilder.navigation(startDestination = "UserDateOfBirth", route = "RouteCoppaRemediation") {
            composable(
                "UserDateOfBirth",
                enterTransition = fadeInTransition,
                popExitTransition = fadeOutTransition,
            ) {
                UserDateOfBirthComposable(!dismissible, lambda, navController, controller)
            }
            registerAgeVerificationRoutes(
                controller,
                navController,
                { status: Boolean -> lambda(status) },
                { navController.navigate("UpdateRemediationStatusSheet") },
            )
            composable(
                "UpdateRemediationStatusSheet",
                enterTransition = verticalSlideInTransition,
                popExitTransition = verticalSlideOutTransition,
            ) {
                AgeVerificationScreen(lambda, controller, navController, onSideEffect)
            }
        }
    }
}
