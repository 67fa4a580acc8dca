package com.misano.epsy.ui.activity.restricted

import androidx.navigation.fragment.NavHostFragment
import com.misano.core.navigation.LoggingFanDestinations
import com.misano.epsy.R
import com.misano.library.analytics.ampli.LoggingFanEventClicked
import com.misano.library.analytics.ampli.LoggingFanHelpViewed
import app.analytics.events.FlowAnalyticsEvent
import routing.LoggingFanArgumentsProvider
import routing.NavigationAssistant
import timber.log.Timber

/**
 * Mode 0 navigates to the tapped destination and tracks a click. Any other mode only tracks a
 * help-viewed event and never navigates.
 */
class LoggingFanDestinationHandler(private val activity: MainActivity, private val mode: Int) : (LoggingFanDestinations) -> Unit {
    override fun invoke(destination: LoggingFanDestinations) {
        when (mode) {
            0 -> {
                // A null delegate is only logged here. In the other mode it throws instead.
                activity.loggingFanDelegate?.apply {
                    // Retrieve the arguments from the current fragment, NOT from the activity
                    val arguments = ((navHostFragment as NavHostFragment?)
                        ?.childFragmentManager
                        ?.fragments
                        ?.firstOrNull() as? LoggingFanArgumentsProvider)
                        ?.createArguments(destination)

                    // Get the navigation action from the LoggingFanDestinations enum
                    when (destination) {
                        LoggingFanDestinations.SIDE_EFFECT -> {
                            // Each branch tracks the click before navigating, so the event is
                            // recorded whatever navigateSafely does.
                            analyticsTracker.track(FlowAnalyticsEvent(LoggingFanEventClicked.EventType.SIDE_EFFECT), null)
                            NavigationAssistant.navigateSafely(navController, R.id.loggingFanInteractionType, arguments)
                        }
                        LoggingFanDestinations.SINGLE_DOSE_MED -> {
                            analyticsTracker.track(FlowAnalyticsEvent(LoggingFanEventClicked.EventType.SINGLE_DOSE), null)
                            NavigationAssistant.navigateSafely(navController, R.id.quicklogMedInteractionType, arguments)
                        }
                        LoggingFanDestinations.SINGLE_DOSE_DEVICE -> {
                            analyticsTracker.track(FlowAnalyticsEvent(LoggingFanEventClicked.EventType.SINGLE_DOSE_DEVICE), null)
                            NavigationAssistant.navigateSafely(navController, R.id.quicklogDeviceInteractionType, arguments)
                        }
                        LoggingFanDestinations.JOURNAL -> {
                            analyticsTracker.track(FlowAnalyticsEvent(LoggingFanEventClicked.EventType.JOURNAL), null)
                            NavigationAssistant.navigateSafely(navController, R.id.journalEntryInteractionType, arguments)
                        }
                        LoggingFanDestinations.VIDEO -> {
                            analyticsTracker.track(FlowAnalyticsEvent(LoggingFanEventClicked.EventType.VIDEO), null)
                            NavigationAssistant.navigateSafely(navController, R.id.mediaInteractionType, arguments)
                        }
                        LoggingFanDestinations.APPOINTMENT -> {
                            analyticsTracker.track(FlowAnalyticsEvent(LoggingFanEventClicked.EventType.APPOINTMENT), null)
                            NavigationAssistant.navigateSafely(navController, R.id.appointmentInteractionType, arguments)
                        }
                        LoggingFanDestinations.QUESTIONNAIRE -> {
                            analyticsTracker.track(FlowAnalyticsEvent(LoggingFanEventClicked.EventType.QUESTIONNAIRE), null)
                            NavigationAssistant.navigateSafely(navController, R.id.questionnaireInteractionType, arguments)
                        }

                        LoggingFanDestinations.AURA -> {
                            analyticsTracker.track(FlowAnalyticsEvent(LoggingFanEventClicked.EventType.AURA), null)
                            NavigationAssistant.navigateSafely(navController, R.id.auraInteractionType, arguments)
                        }
                        LoggingFanDestinations.SEIZURE -> {
                            analyticsTracker.track(FlowAnalyticsEvent(LoggingFanEventClicked.EventType.SEIZURE), null)
                            NavigationAssistant.navigateSafely(navController, R.id.seizureInteractionType, arguments)
                        }
                    }
                } ?: run {
                    Timber.e("LoggingFanDelegate is not initialized")
                }
            }
            else ->
            {
                // Throws UninitializedPropertyAccessException when the delegate has not been set
                // by UserStateCollector yet.
                val delegate = activity.loggingFanDelegate
                    ?: throw UninitializedPropertyAccessException("lateinit property loggingFanDelegate has not been initialized")
                // This when is an expression with no else, so a new LoggingFanDestinations value
                // will not compile until it is mapped here.
                val decodedEventType = when (destination) {
                    LoggingFanDestinations.SIDE_EFFECT -> LoggingFanHelpViewed.EventType.SIDE_EFFECT
                    LoggingFanDestinations.SINGLE_DOSE_MED -> LoggingFanHelpViewed.EventType.SINGLE_DOSE
                    LoggingFanDestinations.SINGLE_DOSE_DEVICE -> LoggingFanHelpViewed.EventType.SINGLE_DOSE_DEVICE
                    LoggingFanDestinations.JOURNAL -> LoggingFanHelpViewed.EventType.JOURNAL
                    LoggingFanDestinations.VIDEO -> LoggingFanHelpViewed.EventType.VIDEO
                    LoggingFanDestinations.QUESTIONNAIRE -> LoggingFanHelpViewed.EventType.QUESTIONNAIRE
                    LoggingFanDestinations.AURA -> LoggingFanHelpViewed.EventType.AURA
                    LoggingFanDestinations.SEIZURE -> LoggingFanHelpViewed.EventType.SEIZURE
                    LoggingFanDestinations.APPOINTMENT -> LoggingFanHelpViewed.EventType.APPOINTMENT
                }
                // The event name is set explicitly, and event_type carries the mapped value's
                // value.
                val analyticsEvent = FlowAnalyticsEvent().apply {
                    eventName = "logging_fan.help_viewed"
                    properties = mapOf("event_type" to decodedEventType.value)
                }
                delegate.analyticsTracker.track(analyticsEvent, null)
            }
        }
    }
}
