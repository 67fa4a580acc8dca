package com.misano.epsy.infrastructure.notifications

import aws.sdk.kotlin.services.s3.serde.k_2
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.Medication
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.medreminders.MedReminder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * Schedules reminders for the current user's non-archived medications. Times already in alarmPrefs
 * are skipped unless forceAllUpdate is true.
 */
internal suspend fun MedReminderControllerBinder.scheduleMedReminders(forceAllUpdate: Boolean) {
    if (!userRepository.hasUser()) {
        Timber.w("Cannot schedule med reminders without an available user object")
        return
    }
    // first() suspends until a non-empty list arrives. If the query fails, the error is logged and
    // the flow completes, so first() throws NoSuchElementException.
    val activeMeds = AmplifyDataStore.query(
        Medication::class,
        Where.matches(
            Medication.ARCHIVED_AT.eq(null)
                .and(Medication.USER_ID.eq(userRepository.getUserBlocking().id))
        )
    ).catch { e ->
        Timber.e(e, "Error processing medication for med reminder: ${e.message}")
    }.filter {
        // Wait for a non-empty result from the data store
        it.isNotEmpty()
    }.first()

    activeMeds.flatMap {
        k_2.b(it)
    }.map {
        MedReminder(it.time, it.timeId, it.parentMedication.id, false)
    }.filter {
        // Schedule any reminders that haven't already been scheduled
        forceAllUpdate || !alarmPrefs.value.contains(it.time!!)
    }.forEach {
        scheduleMedReminder(application, it)
    }
}
