/*
 * Handles the widget's log-now tap by switching to the main dispatcher, where it checks and sets
 * the isRefreshing flag on the controller's repository. While that flag is already set, the tap is
 * dropped with no logging and no analytics. Otherwise it sets the flag, calls the log use case
 * with the next dose id from the action parameters, and then tracks a click event.
 */
package com.misano.feature.medicationwidget.ui.action

import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters

import analytics.AnalyticsTracker

import app.analytics.events.FlowAnalyticsEvent

import android.content.Context

import androidx.glance.appwidget.action.ActionCallback

import org.koin.java.KoinJavaComponent.inject

import com.misano.feature.medicationwidget.MedicationWidgetController
import com.misano.feature.medicationwidget.MedicationWidgetKeys
import com.misano.feature.medicationwidget.core.LogMedicationUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class LogNowAction : ActionCallback {

    private val medicationRepository: LogMedicationUseCase by inject(LogMedicationUseCase::class.java)
    private val widgetState: MedicationWidgetController by inject(MedicationWidgetController::class.java)
    private val analytics: AnalyticsTracker by inject(AnalyticsTracker::class.java)

    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        Timber.d("Logged now tapped")
        // The flag check and the flag set run on the main thread with no suspension between them,
        // so two taps cannot both pass the check.
        withContext(Dispatchers.Main) {
            // The widget stays locked while a log from it is in progress.
            if (widgetState.widgetDataRepository.isRefreshing) {
                Timber.d("Discarding log now request, logging from widget already in progress.")
                // This returns only from the withContext block, which skips both the log call and
                // the analytics event.
                return@withContext
            }

            Timber.d("No logging in progress. Logging med from widget")
            Timber.d("Setting medication widget to locked: true")
            // The flag is set before the use case runs, so a tap that arrives while the log is
            // still in progress is rejected.
            widgetState.widgetDataRepository.isRefreshing = true

            // If the dose-id parameter is missing, the use case receives null.
            medicationRepository(
                parameters.asMap().get(
                    MedicationWidgetKeys.nextDoseIdKey
                ) as String?
            )
            // An exception from the use case skips this event, because it is tracked only after
            // that call returns.
            analytics.track(FlowAnalyticsEvent().apply { eventName = "med_widget.log_clicked" }, null)
        }
    }
}
