/*
 * Hosts the remediation flow. It fetches the binder from Koin, builds a NavHost around the nested
 * remediation graph, and on first composition jumps to the stage saved by an earlier session.
 */
package com.misano.feature.ageverification.remediation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import org.koin.compose.koinInject

@Composable
internal fun RemediationScreenContent(
    navController: NavHostController,
    paddingValues: PaddingValues,
    fragment: CoppaRemediationFragment,
    composeView: ComposeView,
    stateHolder: MutableState<Boolean>,
) {
    val controller = koinInject<AgeVerificationControllerRemediationBinder>()

    // Resumes the flow at the stage that was reached last time.
    LaunchedEffect(Unit) {
        val stage = controller.lastStage()
        if (stage != null) {
            navController.navigate(stage) {
                popUpTo("UserDateOfBirth") { inclusive = true }
            }
        }
    }

    NavHost(
        navController = navController,
        startDestination = "RouteCoppaRemediation",
        modifier = Modifier.fillMaxSize().padding(paddingValues).consumeWindowInsets(paddingValues),
        builder = remember(fragment, controller, navController, composeView) {
            RemediationNavGraphBuilder(fragment, controller, navController, stateHolder, composeView)
        },
    )
}
