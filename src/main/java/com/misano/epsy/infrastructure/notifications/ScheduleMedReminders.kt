/*
 * Schedules alarms for the user's planned medication doses, built from their unarchived
 * medications. Each planned event becomes a MedReminder, which is passed to scheduleMedReminder
 * with the application context. When forceAllUpdate is false, reminders whose time is already in
 * alarmPrefs are skipped.
 */
package com.misano.epsy.infrastructure.notifications

import com.misano.library.datasource.medication.plannedmedications.toPlannedMedicationEvents
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.Medication
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.medreminders.MedReminder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.toList
import timber.log.Timber

internal suspend fun MedReminderAlarmScheduler.scheduleMedReminders(forceAllUpdate: Boolean) {
    if (!userRepository.hasUser()) {
        Timber.w("Cannot schedule med reminders without an available user object")
        return
    }
    // If the query fails, the error is logged and the flow completes with what it emitted so far.
    val activeMeds = AmplifyDataStore.query(
        Medication::class,
        Where.matches(
            Medication.ARCHIVED_AT.eq(null)
                .and(Medication.USER_ID.eq(userRepository.getUserBlocking().id))
        )
    ).catch { e ->
        Timber.e(e, "Error processing medication for med reminder: ${e.message}")
    }.toList()

    // These are eager list operations, so the filter runs over every reminder before any is
    // scheduled, and reminders that share a time are kept or dropped together.
    activeMeds.flatMap {
        toPlannedMedicationEvents(it)
    }.map {
        // When forceAllUpdate is false, a null time makes the filter's !! throw
        // NullPointerException before anything is scheduled; when it is true, the ||
        // short-circuits and a null time passes through.
        MedReminder(it.time, it.timeId, it.parentMedication.id, false)
    }.filter {
        // Schedule any reminders that haven't already been scheduled
        forceAllUpdate || !alarmPrefs.value.contains(it.time!!)
    }.forEach {
        scheduleMedReminder(application, it)
    }
}
