/*
 * Adds the insights screen to a navigation graph as a nested graph under the route
 * "RouteInsights", whose start and only destination is Destination.Insights. Each time that
 * destination composes, it pushes a default scaffold state and takes the screen's view model from
 * the Fragment hosting the Compose view. It then wires the screen's callbacks: three go to the
 * Koin-provided InsightsHostNavigator, Health Connect and the day/night toast use app action
 * objects, sharing a PDF goes through Share, and several do nothing.
 */
package com.misano.feature.insights

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.misano.epsy.core.ui.state.ScaffoldViewState
import android.net.Uri
import androidx.compose.ui.platform.LocalView
import com.misano.core.share.Share
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.misano.feature.insights.insights.ui.InsightsScreen
import org.koin.androidx.compose.koinViewModel
import io.sentry.compose.SentryModifier.sentryTag
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import app.actions.HealthConnectInstaller
import app.actions.ToasterAction
import com.misano.library.datasource.caregivers.CaregiverAccessChecker
import com.misano.library.datasource.healthdata.HealthDataConstants
import com.misano.library.toaster.ToasterInterface

internal fun NavGraphBuilder.insightsGraph(
  navController: NavController,
  updateScaffoldViewState: @Composable (scaffoldViewState: ScaffoldViewState) -> Unit,
  navControllerFinder: () -> NavController
) {
  Timber.v("Initializing insightsGraph")

  // Delegated to Koin's Lazy, so the navigator is looked up on first access, which happens inside
  // a click rather than while the graph is built.
  val insightsNavigation: InsightsHostNavigator by
    KoinJavaComponent.inject(InsightsHostNavigator::class.java)
  // Kept as the Lazy itself and handed to ToasterAction, so resolving the toaster is left to
  // whoever reads its value.
  val toaster: Lazy<ToasterInterface> = KoinJavaComponent.inject(ToasterInterface::class.java)

  // Callers navigate to "RouteInsights" and land on Destination.Insights, since it is the start
  // destination.
  navigation(startDestination = Destination.Insights, route = "RouteInsights") {
    // This builder block runs when the graph is built, so it logs once per build and not on each
    // visit.
    Timber.v("Initializing insightsGraph navigation")

    composable(route = Destination.Insights) {
      // Pushes a fresh default ScaffoldViewState to the host scaffold on every composition of this
      // destination.
      Modifier.sentryTag("insightsGraph")
        .also { updateScaffoldViewState(ScaffoldViewState()) }
      // Each click looks up the controller through navControllerFinder at that moment rather than
      // using the navController parameter.
      // The screen draws the view model that the host fragment holds.
      val host = LocalView.current.findFragment<Fragment>()
      // Unlike the lambda callbacks, HealthConnectInstaller and ToasterAction get
      // navControllerFinder's result at composition time and are rebuilt on each recomposition.
      // sharePdf resolves Share on each call and uses the host fragment's context, so
      // requireContext throws if the fragment is no longer attached when sharing.
      InsightsScreen(
        viewModel = koinViewModel(viewModelStoreOwner = host),
        navigateToAura = { insightsNavigation.navigateToLogAura(navControllerFinder.invoke()) },
        navigateToSeizure = {
          insightsNavigation.navigateToLogSeizure(navControllerFinder.invoke())
        },
        navigateToMedication = {
          insightsNavigation.navigateToCreateMedication(navControllerFinder.invoke())
        },
        navigateToSideEffect = {},
        navigateToJournal = {},
        navigateToAsNeededMed = {},
        navigateToDeviceSwipe = {},
        // Health Connect's install page (HealthConnectInstaller kind 0), and the app's Health
        // Connect setup on main_nav, which asks for the permissions.
        navigateToHealthConnectInstall = HealthConnectInstaller(
          navControllerFinder.invoke(),
          KoinJavaComponent.inject<CaregiverAccessChecker>(CaregiverAccessChecker::class.java),
          KoinJavaComponent.inject<HealthDataConstants>(HealthDataConstants::class.java),
          0,
        ),
        navigateToHealthConnectPermissions = {
          navControllerFinder.invoke().navigate(com.misano.epsy.R.id.healthConnectSetupFragment)
        },
        sharePdf = { file -> KoinJavaComponent.get<Share>(Share::class.java).sharePdfFile(host.requireContext(), Uri.fromFile(file)) },
        launchFeedback = {},
        // The day/night toaster (ToasterAction kind 0) on the app's toaster.
        showDayNightToast = ToasterAction(navControllerFinder.invoke(), toaster, 0),
        showFailureToast = {},
      )
    }
  }
}
