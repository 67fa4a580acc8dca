package com.misano.feature.medicationwidget.ui.action

import actionparams.ActionParams

import tracking.AnalyticsTracker

import app.analytics.events.FlowAnalyticsEvent

import android.content.Context

import androidx.glance.appwidget.action.a_2

import aws.sdk.kotlin.services.s3.serde.F0_2

import com.misano.feature.medicationwidget.MedicationWidgetController
import com.misano.feature.medicationwidget.MedicationWidgetKeys
import com.misano.feature.medicationwidget.core.LogMedicationUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class LogNowAction : a_2 {

    private val medicationRepository: LogMedicationUseCase by F0_2.b(LogMedicationUseCase::class.java)
    private val widgetState: MedicationWidgetController by F0_2.b(MedicationWidgetController::class.java)
    private val analytics: AnalyticsTracker by F0_2.b(AnalyticsTracker::class.java)

    override suspend fun a(context: Context, parameters: ActionParams) {
        Timber.a.a("Logged now tapped")
        // The lock check and set run on Main with no suspension between them, so two taps cannot
        // both pass the check.
        withContext(Dispatchers.Main) {
            // The widget stays locked while a log from it is in progress.
            if (widgetState.widgetDataRepository.enabled) {
                Timber.a.a("Discarding log now request, logging from widget already in progress.")
                // This returns from the withContext block only, so a discarded tap logs nothing
                // and tracks no event.
                return@withContext
            }

            Timber.a.a("No logging in progress. Logging med from widget")
            Timber.a.a("Setting medication widget to locked: true")
            widgetState.widgetDataRepository.enabled = true

            // A missing dose id key passes null through unchanged.
            medicationRepository.logMedicationUse(
                parameters.map.get(
                    MedicationWidgetKeys.nextDoseIdKey
                ) as String?
            )
            // Tracked only after logMedicationUse returns.
            analytics.track(FlowAnalyticsEvent().apply { name = "med_widget.log_clicked" }, null)
        }
    }
}
