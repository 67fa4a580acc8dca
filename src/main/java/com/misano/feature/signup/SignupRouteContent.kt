/*
 * Builds the signup navigation graph inside the Koin scope the caller has opened. It resolves the
 * account state holder from that scope and starts a one-time resume step. It then hosts a nested
 * graph running from Name, through date of birth or straight to Email, then to Password and
 * Passcode. The age verification routes sit beside this graph and report a status into the
 * caller's onNavigateOut state.
 */
package com.misano.feature.signup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.misano.feature.signup.core.CreateAccountStateHolder
import ageverification.nav.registerAgeVerificationRoutes
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.misano.feature.signup.ui.DateOfBirthScreen
import com.misano.feature.signup.ui.EmailScreen
import com.misano.feature.signup.ui.NameScreen
import com.misano.feature.signup.ui.PasscodeScreen
import com.misano.feature.signup.ui.PasswordScreen
import org.koin.compose.LocalKoinScope
import org.koin.compose.koinInject

@Composable
fun SignupRouteContent(
    activity: SignupFragment,
    navController: NavHostController,
    padding: PaddingValues,
    onNavigateOut: MutableState<Boolean>,
) {
    // The parameters are remembered per activity, so recomposition does not build a new parameters
    // object for each lookup.
    val scope = LocalKoinScope.current
    // The role read from the hosting activity's intent is passed as a Koin parameter, so the state
    // holder is built for this caller's role.
    val stateHolder: CreateAccountStateHolder =
        scope.get<CreateAccountStateHolder>(parameters = remember(activity) { SignupRoleParameters(activity) })
    // Keyed on Unit, the resume step runs once on first composition, and recomposition does not
    // restart it. It uses the same state holder and navController as the graph.
    LaunchedEffect(Unit) {
        resumeSignupNavigation(activity, stateHolder, navController)
    }
    val verifyViewModel = koinInject<SignupAgeVerificationBridge>()
    // The Scaffold padding is applied and then consumed as insets, so inset-aware screens do not
    // pad again for the same insets. The builder is remembered, so the graph is rebuilt only when
    // navController, activity or verifyViewModel changes.
    NavHost(
        navController = navController,
        startDestination = "RouteCreateAccount",
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .consumeWindowInsets(padding),
        builder = remember(navController, activity, verifyViewModel) {
            {
                // The signup steps form the nested graph the NavHost starts on; the age
                // verification routes sit beside it and are reached from the date of birth step.
                navigation(startDestination = "Name", route = "RouteCreateAccount") {
                    // Name is where the nested graph starts; it can go to date of birth or skip
                    // straight to Email.
                    composable("Name") {
                        NameScreen(
                            openDob = { navController.navigate("DateOfBirth") },
                            openEmail = { navController.navigate("Email") },
                        )
                    }
                    // Date of birth goes on to Email or leaves the nested graph for the age
                    // verification routes.
                    composable("DateOfBirth") {
                        DateOfBirthScreen(
                            callbacks = remember(activity) { SignupFinishCallback(activity) },
                            openEmail = { navController.navigate("Email") },
                            openWho = { navController.navigate("RouteAgeVerification") },
                        )
                    }
                    composable("Email") {
                        EmailScreen(openPassCode = { navController.navigate("Password") })
                    }
                    // Password and Passcode each build and remember their own SignupRouteCallback.
                    composable("Password") {
                        PasswordScreen(
                            callbacks = remember(activity) { SignupRouteCallback(activity) },
                            openPasscode = { navController.navigate("Passcode") },
                        )
                    }
                    composable("Passcode") {
                        PasscodeScreen(callbacks = remember(activity) { SignupRouteCallback(activity) })
                    }
                }
                // The status lambda writes into the caller's shared state; the last lambda lets
                // these routes go on to Email.
                registerAgeVerificationRoutes(
                    verifyViewModel,
                    navController,
                    { status: Boolean -> onNavigateOut.value = status },
                    { navController.navigate("Email") },
                )
            }
        }
    )
}
