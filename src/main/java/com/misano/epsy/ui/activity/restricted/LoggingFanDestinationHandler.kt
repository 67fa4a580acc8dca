/*
 * Turns a tapped logging fan destination into analytics and navigation calls on MainActivity, with
 * the mode fixed at construction. The mode 0 branch first gathers three inputs: the nav
 * controller, a Koin-resolved AnalyticsTracker and an optional argument bundle from the shown
 * fragment. It then pairs each destination with one click event type and one navigation action id.
 * The other branch pairs each destination with a help-viewed event type and sends it under a fixed
 * event name.
 */
package com.misano.epsy.ui.activity.restricted

import analytics.AnalyticsTracker
import androidx.navigation.fragment.NavHostFragment
import com.misano.core.navigation.LoggingFanArguments
import com.misano.core.navigation.LoggingFanDestinations
import com.misano.core.navigation.NavigationAssistant
import com.misano.epsy.R
import com.misano.library.analytics.ampli.LoggingFanEventClicked
import com.misano.library.analytics.ampli.LoggingFanHelpViewed
import app.analytics.events.FlowAnalyticsEvent
import org.koin.android.ext.android.get

/**
 * Mode 0 navigates to the tapped destination and tracks a click. Any other mode only tracks a
 * help-viewed event and never navigates. Both go through the activity's nav controller and the
 * app's AnalyticsTracker.
 */
class LoggingFanDestinationHandler(private val activity: MainActivity, private val mode: Int) : (LoggingFanDestinations) -> Unit {
    override fun invoke(destination: LoggingFanDestinations) {
        when (mode) {
            0 -> {
                val navController = activity.getNavController()
                // get resolves the tracker from the Koin container on each invocation; nothing is
                // cached in this handler.
                val analyticsTracker = activity.get<AnalyticsTracker>()
                run {
                    // Retrieve the arguments from the current fragment, NOT from the activity
                    val navHostFragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                    // arguments is null when no fragment is found under nav_host_fragment, when
                    // the host has no children, or when its first child does not implement
                    // LoggingFanArguments; navigate then receives null.
                    val arguments = ((navHostFragment as NavHostFragment?)
                        ?.childFragmentManager
                        ?.fragments
                        ?.firstOrNull() as? LoggingFanArguments)
                        ?.fetchLoggingExtraBundle(destination)

                    // Get the navigation action from the LoggingFanDestinations enum
                    when (destination) {
                        // Each destination is paired with the same-named click event type, except
                        // SINGLE_DOSE_MED, which uses SINGLE_DOSE, and with its own action id.
                        LoggingFanDestinations.SIDE_EFFECT -> {
                            // Each branch tracks the click before navigating, so the event is
                            // recorded whatever navigate does.
                            analyticsTracker.track(FlowAnalyticsEvent(LoggingFanEventClicked.EventType.SIDE_EFFECT), null)
                            NavigationAssistant.navigate(navController, R.id.action_start_side_effect_logging, arguments)
                        }
                        LoggingFanDestinations.SINGLE_DOSE_MED -> {
                            analyticsTracker.track(FlowAnalyticsEvent(LoggingFanEventClicked.EventType.SINGLE_DOSE), null)
                            NavigationAssistant.navigate(navController, R.id.action_start_single_med_dose_logging, arguments)
                        }
                        LoggingFanDestinations.SINGLE_DOSE_DEVICE -> {
                            analyticsTracker.track(FlowAnalyticsEvent(LoggingFanEventClicked.EventType.SINGLE_DOSE_DEVICE), null)
                            NavigationAssistant.navigate(navController, R.id.action_start_single_device_dose_logging, arguments)
                        }
                        LoggingFanDestinations.JOURNAL -> {
                            analyticsTracker.track(FlowAnalyticsEvent(LoggingFanEventClicked.EventType.JOURNAL), null)
                            NavigationAssistant.navigate(navController, R.id.action_start_journal_logging, arguments)
                        }
                        // VIDEO is the only destination whose action id is action_record_video
                        // instead of an action_start_ id.
                        LoggingFanDestinations.VIDEO -> {
                            analyticsTracker.track(FlowAnalyticsEvent(LoggingFanEventClicked.EventType.VIDEO), null)
                            NavigationAssistant.navigate(navController, R.id.action_record_video, arguments)
                        }
                        LoggingFanDestinations.APPOINTMENT -> {
                            analyticsTracker.track(FlowAnalyticsEvent(LoggingFanEventClicked.EventType.APPOINTMENT), null)
                            NavigationAssistant.navigate(navController, R.id.action_start_appointment, arguments)
                        }
                        LoggingFanDestinations.QUESTIONNAIRE -> {
                            analyticsTracker.track(FlowAnalyticsEvent(LoggingFanEventClicked.EventType.QUESTIONNAIRE), null)
                            NavigationAssistant.navigate(navController, R.id.action_start_questionnaire_logging, arguments)
                        }

                        LoggingFanDestinations.AURA -> {
                            analyticsTracker.track(FlowAnalyticsEvent(LoggingFanEventClicked.EventType.AURA), null)
                            NavigationAssistant.navigate(navController, R.id.action_start_aura_logging, arguments)
                        }
                        LoggingFanDestinations.SEIZURE -> {
                            analyticsTracker.track(FlowAnalyticsEvent(LoggingFanEventClicked.EventType.SEIZURE), null)
                            NavigationAssistant.navigate(navController, R.id.action_start_seizure_logging, arguments)
                        }
                    }
                }
            }
            else ->
            {
                val analyticsTracker = activity.get<AnalyticsTracker>()
                // As an expression, this when must cover every LoggingFanDestinations constant, so
                // a new constant stops compilation until it has a help event type here.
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
                // Unlike mode 0, the event is built with the no-argument constructor and its name
                // and properties are set directly, so the name is always logging_fan.help_viewed.
                val analyticsEvent = FlowAnalyticsEvent().apply {
                    eventName = "logging_fan.help_viewed"
                    // The map holds one key; for AURA, event_type maps to the value of
                    // LoggingFanHelpViewed.EventType.AURA.
                    properties = mapOf("event_type" to decodedEventType.value)
                }
                // The second argument to track is null here, as in every mode 0 call.
                analyticsTracker.track(analyticsEvent, null)
            }
        }
    }
}
