package com.misano.feature.timeline

import V4.DestinationArgumentsProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.misano.core.navigation.LoggingFanDestinations
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import navigation.NavigationCoordinator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TimelineFragment : Fragment(), DestinationArgumentsProvider {

  private val viewModel: TimelineViewModel by viewModel()
  private val navigator: NavigationCoordinator by inject()
  private val analytics: EpsyAnalytics by inject { parametersOf(this) }

  private var originDate: LocalDate? = null

  /**
   * VIDEO gets no arguments. Every other destination gets originZonedDate as a ZonedDateTime
   * string: originDate at the current time of day in the system zone, or the current moment when
   * originDate is null.
   */
  override fun destinationArguments(destination: LoggingFanDestinations) =
      when (destination) {
        LoggingFanDestinations.VIDEO -> null
        else -> bundleOf(
            "originZonedDate" to
                (originDate?.atTime(LocalTime.now())?.atZone(ZoneId.systemDefault()) ?: ZonedDateTime.now())
                    .toString()
        )
      }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View =
      ComposeView(requireContext()).apply {
        // The composition is disposed on window detach, or on release from the pool when the view
        // sits in a pooling container.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        setContent { TimelineComposable(viewModel, this@apply) }
      }

}
