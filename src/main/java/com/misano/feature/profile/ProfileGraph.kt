/*
 * Registers the nested "RouteProfile" navigation graph with five destinations, whose start
 * destination is chosen by ProfileHostCoordinator at the moment the graph is built. Each
 * destination first hands a ScaffoldViewState to updateScaffoldViewState to set the title and an
 * optional action, then renders its view. View callbacks go to one of three places: navController
 * routes for in-graph moves, ProfileHostNavigator for activity-based screens, or the toaster for
 * feedback. Dependencies come from Koin through lazy delegates, so each one is resolved on its
 * first read.
 */
package com.misano.feature.profile

import android.content.Intent
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import com.misano.core.ext.getActivity
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButton
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButtonType
import com.misano.epsy.core.ui.designsystem.fadeInTransition
import com.misano.epsy.core.ui.designsystem.fadeOutTransition
import com.misano.epsy.core.ui.state.ScaffoldViewState
import com.misano.feature.profile.connections.ConnectionsView
import com.misano.feature.profile.interests.InterestsView
import com.misano.feature.profile.logging.LoggingView
import com.misano.feature.profile.personal.PersonalView
import com.misano.feature.profile.profile.ProfileView
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import com.misano.library.toaster.ToasterInterface
import com.misano.library.toaster.ToasterType
import org.koin.java.KoinJavaComponent.inject
import timber.log.Timber

/**
 * Builds the profile NavGraph.
 *
 * Routes inside RouteProfile:
 * - Connections
 * - Profile
 * - Logging, Interests, Personal (fade transitions)
 */
fun NavGraphBuilder.profileGraph(
    navController: NavController,
    updateScaffoldViewState: @Composable (ScaffoldViewState) -> Unit,
) {
    Timber.v("Initializing profileGraph")

    // Injecting dependencies
    val profileHostNavigator: ProfileHostNavigator by inject(ProfileHostNavigator::class.java)
    // This delegate is read right away by getStartingScreen when navigation() runs, so the
    // coordinator is resolved while the graph is built. The navigator, remote config and toaster
    // are resolved only when a destination or callback first uses them.
    val profileHostCoordinator: ProfileHostCoordinator by inject(ProfileHostCoordinator::class.java)
    val remoteConfigController: RemoteConfigController by inject(RemoteConfigController::class.java)
    val toaster: ToasterInterface by inject(ToasterInterface::class.java)

    // Grouping destinations into feature-specific graphs
    navigation(
        startDestination = profileHostCoordinator.getStartingScreen(),
        route = "RouteProfile",
    ) {
        Timber.v("Initializing profileGraph navigation")

        // Connections and Profile set the same title and the same settings action, so the top bar
        // looks identical on both screens.
        composable(route = "Connections") {
            val context = LocalContext.current

            // The strings are resolved here, during composition, because stringResource is
            // composable. The title and button lambdas then capture plain Strings.
            val title = stringResource(R.string.title_profile)
            val settingsLabel = stringResource(R.string.profile_settings)
            // This runs on every recomposition of the destination and builds a new
            // ScaffoldViewState each time. The caller decides how repeated states are applied.
            updateScaffoldViewState(
                ScaffoldViewState(
                    title = { Text(title) },
                    action = {
                        SecondaryButton(
                            modifier = Modifier.padding(end = 16.dp),
                            text = settingsLabel,
                            secondaryButtonType = SecondaryButtonType.OnDark,
                            onClick = { profileHostNavigator.goToSettings(context.getActivity()) },
                        )
                    }
                )
            )

            // Opening the profile stays inside this graph. Opening a single connection leaves it
            // through the navigator, which receives the host activity and the selected user.
            ConnectionsView(
                navigateToProfile = { navController.navigate("Profile") },
                navigateToConnection = { user ->
                    profileHostNavigator.goToConnection(activity = context.getActivity(), userConnection = user)
                },
                sendConnectionInstructions = {
                    val sendIntent: Intent = Intent().apply {
                        // ACTION_SEND with the "text/plain" type set below lets the system offer
                        // any app that accepts shared plain text. The message comes from a string
                        // resource read through the context at click time.
                        action = Intent.ACTION_SEND
                        putExtra(
                            Intent.EXTRA_TEXT,
                            context.getString(R.string.profile_no_connections_as_caregiver_share_message)
                        )
                        type = "text/plain"
                    }
                    context.getActivity().startActivity(sendIntent)
                }
            )
        }

        composable(route = "Profile") {
            val context = LocalContext.current

            val title = stringResource(R.string.title_profile)
            val settingsLabel = stringResource(R.string.profile_settings)
            updateScaffoldViewState(
                ScaffoldViewState(
                    title = { Text(title) },
                    action = {
                        SecondaryButton(
                            modifier = Modifier.padding(end = 16.dp),
                            text = settingsLabel,
                            secondaryButtonType = SecondaryButtonType.OnDark,
                            onClick = { profileHostNavigator.goToSettings(context.getActivity()) },
                        )
                    }
                )
            )

            // Personal details, goals and logging go to routes in this graph. Settings, medical
            // devices, seizures, appointments and caregivers open through the navigator with the
            // host activity.
            ProfileView(
                navigateToSettings = { profileHostNavigator.goToSettings(context.getActivity()) },
                navigateToPersonalDetails = { navController.navigate("Personal") },
                navigateToGoals = { navController.navigate("Interests") },
                navigateToMedication = {
                    val enableConfig = remoteConfigController.getBoolean(
                        RemoteConfigValueBoolean.ENABLE_MEDICATION_HISTORY_FLOW
                    )
                    if (enableConfig) {
                        // The flag is read on every tap rather than once at build time, so a
                        // changed remote value takes effect on the next click. "RouteMedication"
                        // is not declared in this graph, so it must exist elsewhere in the
                        // NavController's graph for navigate to succeed.
                        navController.navigate(route = "RouteMedication")
                    } else {
                        // When the flag is false, medication opens through the activity-based
                        // navigator.
                        profileHostNavigator.goToMedication(context.getActivity())
                    }
                },
                navigateToMedicalDevices = { profileHostNavigator.goToMedicalDevice(context.getActivity()) },
                navigateToSeizure = { profileHostNavigator.goToSeizures(context.getActivity()) },
                navigateToAppointments = { profileHostNavigator.goToAppointments(context.getActivity()) },
                navigateToCaregivers = { profileHostNavigator.goToCaregivers(context.getActivity()) },
                navigateToLogging = { navController.navigate(route = "Logging") },
                showMedicationFailureToast = { toaster.popToast(context, ToasterType.PROGRESS_DATA_SYNC) }
            )
        }

        // Only enterTransition and popExitTransition are set on this route, so exit and popEnter
        // keep the NavHost defaults. Logging and Interests use the same pair.
        composable(
            route = "Personal",
            enterTransition = fadeInTransition,
            popExitTransition = fadeOutTransition,
        ) {
            val context = LocalContext.current
            // The title follows the coordinator's user as it emits. Collection pauses below the
            // lifecycle's started state, and a null user or null name shows an empty title.
            val user by profileHostCoordinator.user.collectAsStateWithLifecycle()
            updateScaffoldViewState(ScaffoldViewState(title = { Text(user?.name.orEmpty()) }))

            // Success uses the immediate "Now" toast variant. Failure passes the view's own
            // message argument straight to the shadowless error toast.
            PersonalView(
                showSuccessToast = { toaster.popToastNow(context, ToasterType.CONFIRM) },
                showFailureToast = { toaster.popErrorToastNowNoShadow(context, it) }
            )
        }

        // Unlike Personal, this route does not read the user, so its title is a fixed string
        // resource.
        composable(
            route = "Logging",
            enterTransition = fadeInTransition,
            popExitTransition = fadeOutTransition
        ) {
            val context = LocalContext.current

            updateScaffoldViewState(
                ScaffoldViewState(
                    title = { Text(stringResource(R.string.profile_card_title_logging)) }
                )
            )

            // Failures show a fixed server-error string instead of any detail from the view.
            // resetActivity hands the host activity to the navigator.
            LoggingView(
                showSuccessToast = { toaster.popToast(context, ToasterType.CONFIRM) },
                showFailureToast = {
                    toaster.popErrorToast(
                        context, context.getString(R.string.flashbar_message_server_error)
                    )
                },
                resetActivity = { profileHostNavigator.resetActivity(context.getActivity()) }
            )
        }

        // Interests only sets a title, and InterestsView takes no callbacks, so nothing on this
        // screen navigates or shows a toast through this graph.
        composable(
            route = "Interests",
            enterTransition = fadeInTransition,
            popExitTransition = fadeOutTransition
        ) {
            updateScaffoldViewState(
                ScaffoldViewState(
                    title = { Text(stringResource(R.string.profile_card_title_interests)) }
                )
            )
            InterestsView()
        }
    }
}
