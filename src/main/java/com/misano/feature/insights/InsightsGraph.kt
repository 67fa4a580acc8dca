package com.misano.feature.insights

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.misano.epsy.core.ui.state.ScaffoldViewState
import com.misano.feature.insights.insights.InsightsView
import io.sentry.compose.SentryModifier.sentryTag
import org.koin.java.KoinJavaComponent
import timber.log.Timber

internal fun NavGraphBuilder.insightsGraph(
  navController: NavController,
  updateScaffoldViewState: @Composable (scaffoldViewState: ScaffoldViewState) -> Unit,
  navControllerFinder: () -> NavController
) {
  Timber.v("Initializing insightsGraph")

  // Koin resolves this lazily, on first access, so the binding only has to exist by the time a
  // click handler runs.
  val insightsNavigation: InsightsHostNavigator by
    KoinJavaComponent.inject(InsightsHostNavigator::class.java)

  navigation(startDestination = Destination.Insights, route = "RouteInsights") {
    Timber.v("Initializing insightsGraph navigation")

    composable(route = Destination.Insights) {
      // Runs on every composition of this destination and resets the scaffold to a default
      // ScaffoldViewState.
      Modifier.sentryTag("insightsGraph")
        .also { updateScaffoldViewState(ScaffoldViewState()) }
      // Each click looks up the controller through navControllerFinder at that moment rather than
      // using the navController parameter.
      InsightsView(
        navigateToLogAura = { insightsNavigation.navigateToLogAura(navControllerFinder.invoke()) },
        navigateToLogSeizure = {
          insightsNavigation.navigateToLogSeizure(navControllerFinder.invoke())
        },
        navigateToCreateMedication = {
          insightsNavigation.navigateToCreateMedication(navControllerFinder.invoke())
        }
      )
    }
  }
}
