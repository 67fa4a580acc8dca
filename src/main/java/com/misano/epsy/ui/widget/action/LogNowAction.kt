/*
 * Handles a tap on the medication widget's log-now button by recording the widget's next dose as
 * taken. onAction runs on the main thread and checks the medication widget lock on the
 * WidgetController; only when unlocked does it notify the controller and call quickLogMedication.
 * That method switches to IO, loads unarchived medications from the Amplify DataStore and expands
 * each into planned events. It then finds the event whose time id matches the tapped widget's
 * parameter, saves a MedicationEvent for it and sends two analytics events.
 */
package com.misano.epsy.ui.widget.action

import android.content.Context
import androidx.core.os.bundleOf
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.EventSourceEnum
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.misano.core.ext.getDateTimeFrom
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.core.ext.temporalNow
import com.misano.epsy.network.EpsyAwsImpl
import com.misano.epsy.ui.widget.WidgetController
import com.misano.epsy.ui.widget.WidgetType
import com.misano.epsy.ui.widget.medication.widgetParamNextDoseId
import com.misano.library.analytics.AnalyticsController
import com.misano.library.datasource.medication.plannedmedications.PlannedMedicationEvent
import com.misano.library.datasource.medication.plannedmedications.toPlannedMedicationEvents
import com.misano.library.datasource.user.UserRepository
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.toList
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class LogNowAction : ActionCallback, KoinComponent {
    /**
     * Both dependencies are resolved lazily through Koin on first access.
     */
    private val widgetController: WidgetController by inject()
    private val userRepository: UserRepository by inject()

    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        Timber.d("Logged now tapped")

        withContext(Dispatchers.Main) {
            // Ignore the tap while another widget log is still running
            if (widgetController.isLocked(WidgetType.MEDICATION)) {
                Timber.d("Discarding log now request, logging from widget already in progress.")
            } else {
                Timber.d("No logging in progress. Logging med from widget")
                // The controller is notified on the main thread before the save, and the save is
                // awaited inside this same main-thread block.
                widgetController.onMedicationEventDataChanging()
                // Save
                quickLogMedication(context, parameters)
            }
        }
    }

    private suspend fun quickLogMedication(context: Context, parameters: ActionParameters) {
        withContext(Dispatchers.IO) {
            val medications: List<PlannedMedicationEvent> =
                AmplifyDataStore.query(
                    Medication::class,
                    Where.matches(Medication.ARCHIVED_AT.eq(null)))
                    .toList()
                    .flatMap { toPlannedMedicationEvents(it) }
            // first throws if no planned event has this time id, for example when its medication
            // was archived after the widget was drawn or the parameter is absent.
            val event = medications.first { it.timeId == parameters[widgetParamNextDoseId] }

            // Today's scheduled time for the dose is derived from the current calendar and is used
            // as both eventAt and scheduledAt.
            val eventAt = event.getScheduledAtToday(Calendar.getInstance())
            val med = MedicationEvent.builder()
                .loggedAt(temporalNow())
                .eventAt(getDateTimeFrom(eventAt))
                .scheduledTimeId(event.timeId)
                .medicationId(event.parentMedication.id)
                .userResponse(MedicationEventUserResponseEnum.MEDICATION_TAKEN)
                .source(EventSourceEnum.PHONE)
                .scheduledAt(getDateTimeFrom(eventAt))
                .userId(userRepository.getUserBlocking().id)
                .build()

            EpsyAwsImpl.getInstance().addMedicationEvent(context, med)
            Timber.d("Logged ${event.timeId} as taken")
            // For a dose due at 09:00, logging at 08:45 gives true and logging at 09:10 gives
            // false.
            val isLoggedEarly = temporalNow().toDate().before(eventAt)
            // Both analytics events carry the same early-log flag.
            AnalyticsController.instance.logEvent(
                "med_widget_log.clicked",
                bundleOf(
                    "logged_before_due" to isLoggedEarly
                )
            )
            AnalyticsController.instance.logEvent(
                "Med_Log_Taken",
                bundleOf(
                    "logged_before_due" to isLoggedEarly
                )
            )
        }
    }
}
