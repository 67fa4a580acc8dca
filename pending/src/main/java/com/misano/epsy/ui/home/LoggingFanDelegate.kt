/*
 * Sets up the home screen's logging menu button and turns a chosen logging destination into a
 * navigation action. At construction the button is enabled or disabled, with a matching drawable,
 * based on the read-only flag. A click listener is installed either way; it logs an analytics
 * event, bounces the view and asks the view model to show the fan. navigateToDestination asks the
 * nav host's first child fragment for an optional extra bundle, then dispatches on the enum to one
 * navigate call per destination. Some destinations also log an analytics event first, and help
 * taps are logged separately with a per-destination event type.
 */
package com.misano.epsy.ui.home

import android.os.Bundle
import android.widget.ImageButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.misano.core.navigation.LoggingFanArguments
import com.misano.core.navigation.LoggingFanDestinations
import com.misano.core.navigation.NavigationAssistant
import com.misano.epsy.R
import com.misano.epsy.ui.factory.AnimationFactory
import com.misano.feature.home.ui.HomeLoggingMenuViewModel
import com.misano.library.analytics.AnalyticsController
import timber.log.Timber

/**
 * menuButton and isReadOnly are used only during init and are not kept as fields; navHostFragment
 * may be null, in which case no child fragment is ever found.
 */
class LoggingFanDelegate(private val navController: NavController,
                         private val navHostFragment: NavHostFragment?,
                         private val homeLoggingMenuViewModel: HomeLoggingMenuViewModel,
                         menuButton: ImageButton,
                         isReadOnly: Boolean) {

    /**
     * Read-only mode disables the button and shows the disabled dot; otherwise it is enabled with
     * the normal dot.
     */
    init {
        if (isReadOnly) {
            Timber.i("Logging fan disabled")
            menuButton.isEnabled = false
            menuButton.background = AppCompatResources.getDrawable(menuButton.context, R.drawable.ic_dot_disabled)
        } else {
            Timber.i("Logging fan enabled")
            menuButton.isEnabled = true
            menuButton.background = AppCompatResources.getDrawable(menuButton.context, R.drawable.ic_dot)
        }

        // Analytics is logged before the bounce animation and before the view model is asked to
        // show the fan, so the location is read from whichever child fragment is current at click
        // time.
        menuButton.setOnClickListener {
            logAnalyticsOnMenuClicked()
            AnimationFactory.bounceView(it)
            homeLoggingMenuViewModel.showLoggingFan()
        }
    }

    /**
     * Each of the eight enum values maps to exactly one private handler, which navigates by a
     * fixed action id.
     */
    fun navigateToDestination(destination: LoggingFanDestinations) {

        // The bundle is null when there is no nav host or when the first child fragment does not
        // implement LoggingFanArguments; it is passed through to navigation as null.
        val bundle = findChildFragment()?.fetchLoggingExtraBundle(destination)

        when (destination) {
            LoggingFanDestinations.APPOINTMENT -> onAppointmentButtonTapped(bundle)
            LoggingFanDestinations.AURA -> onAuraButtonTapped(bundle)
            LoggingFanDestinations.JOURNAL -> onJournalButtonTapped(bundle)
            LoggingFanDestinations.SEIZURE -> onSeizureButtonTapped(bundle)
            LoggingFanDestinations.SIDE_EFFECT -> onSideEffectButtonTapped(bundle)
            LoggingFanDestinations.SINGLE_DOSE_DEVICE -> onSingleDeviceDoseButtonTapped(bundle)
            LoggingFanDestinations.SINGLE_DOSE_MED -> onSingleMedDoseButtonTapped(bundle)
            LoggingFanDestinations.VIDEO -> onVideoButtonTapped(bundle)
        }
    }

    private fun logAnalyticsOnMenuClicked() {
        // Falls back to "unknown" as the location when no child fragment implementing
        // LoggingFanArguments is found.
        val interactionLocation = findChildFragment()?.interactionLocation() ?: "unknown"
        AnalyticsController.getInstance().logEvent("Initiate_Logging", bundleOf("location" to interactionLocation))
    }

    /**
     * Only the video, seizure and appointment handlers log an extra analytics event before
     * navigating; the other five only navigate.
     */
    private fun onVideoButtonTapped(bundle: Bundle?) {
        AnalyticsController.getInstance().logEvent("fan_seizure_video.clicked")
        NavigationAssistant.navigate(navController, R.id.action_record_video, bundle)
    }

    private fun onSingleMedDoseButtonTapped(bundle: Bundle?) {
        NavigationAssistant.navigate(navController, R.id.action_start_single_med_dose_logging, bundle)
    }

    private fun onSingleDeviceDoseButtonTapped(bundle: Bundle?) {
        NavigationAssistant.navigate(navController, R.id.action_start_single_device_dose_logging, bundle)
    }

    private fun onSideEffectButtonTapped(bundle: Bundle?) {
        NavigationAssistant.navigate(navController, R.id.action_start_side_effect_logging, bundle)
    }

    private fun onSeizureButtonTapped(bundle: Bundle?) {
        AnalyticsController.getInstance().logEvent("Initiate_Seizure_Logging")
        NavigationAssistant.navigate(navController, R.id.action_start_seizure_logging, bundle)
    }

    private fun onJournalButtonTapped(bundle: Bundle?) {
        NavigationAssistant.navigate(navController, R.id.action_start_journal_logging, bundle)
    }

    private fun onAuraButtonTapped(bundle: Bundle?) {
        NavigationAssistant.navigate(navController, R.id.action_start_aura_logging, bundle)
    }

    private fun onAppointmentButtonTapped(bundle: Bundle?) {
        AnalyticsController.getInstance().logEvent("fan_appointment.clicked")
        NavigationAssistant.navigate(navController, R.id.action_start_appointment, bundle)
    }

    /**
     * Only the first fragment in the child fragment manager is checked; the safe cast yields null
     * if it does not implement LoggingFanArguments.
     */
    private fun findChildFragment(): LoggingFanArguments? {
        return navHostFragment
                ?.childFragmentManager?.fragments?.firstOrNull() as? LoggingFanArguments
    }

    /**
     * Event type strings mostly mirror the enum names in lower case, except SINGLE_DOSE_DEVICE,
     * which becomes "device_swipe", and SINGLE_DOSE_MED, which becomes "as_needed_med".
     */
    fun logAnalyticsHelpButtonTapped(destination: LoggingFanDestinations) {
        val eventName = when (destination) {
            LoggingFanDestinations.APPOINTMENT -> "appointment"
            LoggingFanDestinations.AURA -> "aura"
            LoggingFanDestinations.JOURNAL -> "journal"
            LoggingFanDestinations.SEIZURE -> "seizure"
            LoggingFanDestinations.SIDE_EFFECT -> "side_effect"
            LoggingFanDestinations.SINGLE_DOSE_DEVICE -> "device_swipe"
            LoggingFanDestinations.SINGLE_DOSE_MED -> "as_needed_med"
            LoggingFanDestinations.VIDEO -> "video"
        }
        AnalyticsController.getInstance().logEvent("logging_fan.help_viewed", "event_type" to eventName)
    }

}
