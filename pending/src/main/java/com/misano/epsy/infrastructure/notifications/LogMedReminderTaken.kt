package com.misano.epsy.infrastructure.notifications

import android.content.Context
import android.content.Intent
import aws.sdk.kotlin.services.s3.serde.k_2
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.EventSourceEnum
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.misano.core.ext.fromDate
import com.misano.core.ext.now2
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.ui.activity.unrestricted.LaunchActivity
import com.misano.library.medreminders.MedReminder
import app.analytics.events.FlowAnalyticsEvent
import java.util.Calendar
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * Saves one MEDICATION_TAKEN event for each planned time that matches the reminder's time on a
 * medication with reminders active.
 */
internal suspend fun MedReminderControllerBinder.logMedReminderTaken(context: Context, medReminder: MedReminder) {
    if (!userRepository.hasUser()) {
        Timber.w("Cannot log med reminder as taken without an available user object")
        return
    }
    try {
        // Takes the first emission even if it is empty. A flow that ends without emitting throws
        // NoSuchElementException, which is handled below.
        val activeMeds = AmplifyDataStore.query(
            Medication::class,
            Where.matches(Medication.ARCHIVED_AT.eq(null))
        ).first()

        activeMeds.flatMap {
            k_2.b(it)
        }.filter {
            // Only the planned medications at the reminder's time that have reminders enabled
            it.time == medReminder.time && it.parentMedication.remindersActive
        }.forEach {
            // One analytics event is sent per matching planned time, not per tap.
            analyticsTracker.track(FlowAnalyticsEvent(true, false), null)
            // Both eventAt and scheduledAt come from the planned time on today's calendar. Only
            // loggedAt reflects when the action was tapped.
            val scheduledDate = it.getScheduledDate(Calendar.getInstance())
            val event = MedicationEvent.builder()
                .loggedAt(now2())
                .eventAt(fromDate(scheduledDate))
                .scheduledTimeId(it.timeId)
                .medicationId(it.parentMedication.id)
                .userResponse(MedicationEventUserResponseEnum.MEDICATION_TAKEN)
                .source(EventSourceEnum.PHONE)
                .scheduledAt(fromDate(scheduledDate))
                .userId(userRepository.getUserBlocking().id)
                .build()
            // The save is asynchronous. Both callbacks only log, so a failed save is neither
            // retried nor shown to the user.
            Amplify.DataStore.save(
                event,
                { change -> Timber.d("Medication event saved to datastore: %s", change.item().id) },
                { e -> Timber.e("Error saving medication event to datastore: %s", e.message) }
            )
        }
    } catch (e: NoSuchElementException) {
        // When no medication list was emitted, the launch screen is opened instead of logging.
        // addFlags(0) adds no flags.
        val intent = Intent(context, LaunchActivity::class.java).addFlags(0)
        context.startActivity(intent)
        Timber.e(e, "Error processing notification 'log now' action")
    }
}
