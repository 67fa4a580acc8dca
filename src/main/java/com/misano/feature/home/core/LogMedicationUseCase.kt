/*
 * Saves one taken-on-phone MedicationEvent per medication id and time id pair of each dose, then
 * returns the input list unchanged.
 */
package com.misano.feature.home.core

import com.amplifyframework.datastore.generated.model.EventSourceEnum
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.misano.core.ext.toTemporalDateTime
import timber.log.Timber

internal suspend fun LogMedicationUseCase.logMedications(medsToday: List<MedToday>): List<MedToday> {
    // Read once, so all events from this call share one loggedAt value.
    val loggedAt = timeFormatter.now().toTemporalDateTime()
    // zip stops at the shorter list: 3 medication ids with 2 time ids build only 2 events.
    medsToday.forEach { med ->
        med.medicationIds.zip(med.medicationTimeIds).forEach { (medId, scheduledTimeId) ->
            // Only the save itself is guarded; building the event may throw to the caller
            val event = MedicationEvent.builder()
                .loggedAt(loggedAt)
                .eventAt(med.scheduledAt.toTemporalDateTime())
                .scheduledTimeId(scheduledTimeId)
                .medicationId(medId)
                .userResponse(MedicationEventUserResponseEnum.MEDICATION_TAKEN)
                .source(EventSourceEnum.PHONE)
                .scheduledAt(med.scheduledAt.toTemporalDateTime())
                .userId(userRepository.getUserBlocking().id)
                .build()
            // A failed save is logged and the loop moves on to the next pair.
            runCatching {
                amplify.save(event)
            }.onFailure { Timber.e(it, "Error saving MedicationEvent") }
        }
    }
    return medsToday
}
