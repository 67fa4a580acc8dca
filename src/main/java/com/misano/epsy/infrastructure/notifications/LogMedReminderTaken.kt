/*
 * Records a "medication taken" event in the Amplify DataStore for each planned dose that matches a
 * med reminder the user confirmed from its notification. It reads the user's unarchived
 * medications and expands them into planned medication events. It keeps those at the reminder's
 * time that have reminders active, and builds one MedicationEvent for each match. Saves are queued
 * asynchronously, so the function returns before they finish and save failures are only logged.
 */
package com.misano.epsy.infrastructure.notifications

import android.content.Context
import android.content.Intent
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.EventSourceEnum
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.amplifyframework.core.model.temporal.Temporal
import com.misano.core.ext.now
import com.misano.library.datasource.medication.plannedmedications.toPlannedMedicationEvents
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.ui.activity.unrestricted.LaunchActivity
import com.misano.library.medreminders.MedReminder
import app.analytics.events.FlowAnalyticsEvent
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.flow.toList
import timber.log.Timber

internal suspend fun MedReminderAlarmScheduler.logMedReminderTaken(context: Context, medReminder: MedReminder) {
    // Without a user, no query is made and nothing is tracked or saved.
    if (!userRepository.hasUser()) {
        Timber.w("Cannot log med reminder as taken without an available user object")
        return
    }
    try {
        // Collects every medication of the user that the query emits; the list may be empty.
        val activeMeds = AmplifyDataStore.query(
            Medication::class,
            Where.matches(Medication.ARCHIVED_AT.eq(null).and(Medication.USER_ID.eq(userRepository.getUserBlocking().id)))
        ).toList()

        // Matching uses only the reminder's time, not its time id or medication id, so every
        // active medication planned at that time gets its own taken event.
        activeMeds.flatMap {
            toPlannedMedicationEvents(it)
        }.filter {
            // Only the planned medications at the reminder's time that have reminders enabled
            it.time == medReminder.time && it.parentMedication.remindersActive
        }.forEach {
            // One analytics event is tracked for each matched planned dose, before that dose's
            // save is queued.
            analyticsTracker.track(FlowAnalyticsEvent(true, false), null)
            val scheduledDate = it.toDate(Calendar.getInstance())
            val event = MedicationEvent.builder()
                .loggedAt(now)
                .eventAt(Temporal.DateTime(scheduledDate, TimeZone.getDefault().getOffset(scheduledDate.time) / 1000))
                .scheduledTimeId(it.timeId)
                .medicationId(it.parentMedication.id)
                .userResponse(MedicationEventUserResponseEnum.MEDICATION_TAKEN)
                .source(EventSourceEnum.PHONE)
                .scheduledAt(Temporal.DateTime(scheduledDate, TimeZone.getDefault().getOffset(scheduledDate.time) / 1000))
                .userId(userRepository.getUserBlocking().id)
                .build()
            Amplify.DataStore.save(
                event,
                { change -> Timber.d("Medication event saved to datastore: %s", change.item().id) },
                { e -> Timber.e("Error saving medication event to datastore: %s", e.message) }
            )
        }
    } catch (e: NoSuchElementException) {
        // Only NoSuchElementException is handled here, by opening LaunchActivity; any other
        // exception propagates to the caller. addFlags(0) adds no flags.
        val intent = Intent(context, LaunchActivity::class.java).addFlags(0)
        context.startActivity(intent)
        Timber.e(e, "Error processing notification 'log now' action")
    }
}
