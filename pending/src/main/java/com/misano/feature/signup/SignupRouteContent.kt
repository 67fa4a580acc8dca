package com.misano.feature.signup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.misano.feature.signup.core.CreateAccountStateHolder
import app.actions.NavGraphBuilderLambda
import org.koin.compose.LocalKoinScope
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

@Composable
fun SignupRouteContent(
    activity: SignupFragment,
    navController: NavHostController,
    padding: PaddingValues,
    onNavigateOut: d0_2,
) {
    val scope = LocalKoinScope.current
    // The fragment is passed as a Koin parameter, so the state holder is built with this caller's
    // activity.
    val stateHolder: CreateAccountStateHolder =
        scope.get<CreateAccountStateHolder>(parameters = { parametersOf(activity) })
    // Keyed on Unit, so the startup check runs once when this enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        resumeSignupNavigation(activity, stateHolder, navController)
    }
    val verifyViewModel = koinInject<SignupAgeVerificationBridge>()
    // Consuming the padding's insets stops nested destinations from applying the same system
    // insets again.
    NavHost(
        navController = navController,
        startDestination = "RouteCreateAccount",
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .consumeWindowInsets(padding),
        builder = remember(navController, activity, verifyViewModel) {
            // Remembered, so the graph is rebuilt only when the navController, activity or
            // verifyViewModel changes.
            NavGraphBuilderLambda(navController, verifyViewModel, activity, onNavigateOut)
        }
    )
}
