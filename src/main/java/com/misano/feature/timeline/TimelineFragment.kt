/*
 * Hosts the timeline screen as a Compose view inside a fragment and supplies extra arguments to
 * logging flows. onCreateView builds a ComposeView whose content wraps the timeline in a scaffold
 * with a header bar and a navigation host that has one route. The timeline view reports the picked
 * date through selectedDate, which is kept in originDate. fetchLoggingExtraBundle later turns that
 * date into a zoned timestamp for every destination except video. The view model and navigation
 * coordinator come from Koin, and analytics is built with this fragment as its parameter.
 */
package com.misano.feature.timeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import app.symptoms.LocalAppColors
import com.misano.core.navigation.LoggingFanArguments
import com.misano.core.navigation.LoggingFanDestinations
import com.misano.core.navigation.Route
import com.misano.epsy.R
import com.misano.epsy.core.ui.designsystem.headers.AvatarNavigationIcon
import com.misano.epsy.core.ui.designsystem.headers.HeaderBar
import com.misano.epsy.core.ui.state.ScaffoldViewState
import com.misano.epsy.core.ui.theme.EpsyTheme
import io.sentry.compose.SentryModifier.sentryTag
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import navigation.NavigationCoordinator
import org.koin.android.ext.android.inject
import org.koin.compose.koinInject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TimelineFragment : Fragment(), LoggingFanArguments {

  private val viewModel: TimelineViewModel by viewModel()
  private val navigator: NavigationCoordinator by inject()
  private val analytics: EpsyAnalytics by inject { parametersOf(this) }

  /**
   * This is the last date reported by the timeline view. It stays null until a date is reported,
   * and the logging bundle then falls back to the current moment.
   */
  private var originDate: LocalDate? = null

  /**
   * The stored day is joined with the current wall-clock time in the system zone. It is then
   * written with ZonedDateTime.toString, which gives the ISO form with the offset and the zone id
   * in brackets.
   */
  override fun fetchLoggingExtraBundle(destination: LoggingFanDestinations) =
      when (destination) {
        // The video destination gets no extra bundle at all, so it receives no origin date.
        LoggingFanDestinations.VIDEO -> null
        else -> bundleOf(
            "originZonedDate" to
                (originDate?.atTime(LocalTime.now())?.atZone(ZoneId.systemDefault()) ?: ZonedDateTime.now())
                    .toString()
        )
      }

  /**
   * Fixed location label reported to logging flows for this screen.
   */
  override fun interactionLocation() = "TIMELINE"

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View =
      ComposeView(requireContext()).apply {
        // The composition is disposed when the view detaches or is released from a pooling
        // container, so it does not outlive the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        // The fragment is passed in so the content can reach its nav controller, its context, its
        // strings and originDate.
        setContent { EpsyTheme { TimelineComposable(this@TimelineFragment) } }
      }

  /**
   * The timeline screen in a scaffold: the header bar shows the title and actions that the
   * timeline view hands up through updateHeader, the body is the timeline route.
   */
  @Composable
  private fun TimelineComposable(fragment: TimelineFragment) {
    // This controller belongs to the inner Compose host and is separate from the fragment's nav
    // controller, which is used for the profile and for the injected navigator.
    val navHostController = rememberNavController()
    // The top bar and the body share one state, so a header set by the body shows in the bar.
    val mutableState = remember { mutableStateOf(ScaffoldViewState()) }
    // Missing header parts fall back to defaults: with no title nothing is drawn, and with no
    // navigation icon an avatar is shown that opens the profile fragment.
    Scaffold(
        modifier = Modifier.sentryTag("<anonymous>"),
        topBar = {
          val header = mutableState.value
          HeaderBar(
              title = header.title ?: {},
              navigationIcon = header.navigationIcon
                  ?: { AvatarNavigationIcon { fragment.findNavController().navigate(R.id.profileFragment) } },
              action = header.action,
              centered = header.centered,
          )
        },
        containerColor = LocalAppColors.current.backgroundColor,
    ) { padding ->
      NavHost(navHostController, startDestination = Route.Timeline, modifier = Modifier.padding(padding)) {
        // Only one route is registered, so the inner host always shows the timeline.
        composable(route = Route.Timeline) {
          // The navigator is resolved from Koin with the fragment's nav controller as its
          // parameter. The callbacks show a toast once all meds are logged, store the selected
          // date for the logging bundle, and replace the shared header state.
          TimelineView(
              navigator = koinInject { parametersOf(fragment.findNavController()) },
              onAllMedsLogged = {
                navigator.showToast(fragment.requireContext(), fragment.getString(R.string.toast_med_taken))
              },
              selectedDate = { fragment.originDate = it },
              updateHeader = { mutableState.value = it },
              model = viewModel,
          )
        }
      }
    }
  }

}
