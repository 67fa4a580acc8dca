/*
 * Records one planned dose as taken. It reads every medication that is not archived, expands each
 * into its planned doses, picks the dose whose timeId matches, and saves a MedicationEvent for it.
 * The event carries the dose's scheduled time, worked out against the current moment, and the
 * current user's id.
 */
package com.misano.feature.medicationwidget.core

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.EventSourceEnum
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.datasource.medication.plannedmedications.PlannedMedicationEvent
import com.misano.library.datasource.medication.plannedmedications.toPlannedMedicationEvents
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Calendar
import java.util.TimeZone

class LogMedicationUseCase(
    private val dataStore: AmplifyDataStore,
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke(doseId: String?) {
        // The work runs on the IO dispatcher, and the caller suspends until the event is saved.
        withContext(Dispatchers.IO) {
            // Only non-archived medications are included.
            val medications: List<Medication> =
                dataStore
                    .query(
                        Medication::class,
                        Where.matches(Medication.ARCHIVED_AT.eq(null)),
                    )
                    .toList()

            val doses = mutableListOf<PlannedMedicationEvent>()
            medications.forEach { medication ->
                // Expands each medication into its planned doses
                doses.addAll(toPlannedMedicationEvents(medication))
            }

            // first throws NoSuchElementException if no planned dose has this timeId. A null
            // doseId matches only a dose whose timeId is null. When it throws, nothing is saved.
            val dose = doses.first { it.timeId == doseId }

            val now = Calendar.getInstance()
            val scheduledTime = dose.toDate(now)

            // eventAt and scheduledAt both hold the scheduled time, not the moment of logging. The
            // offset is the default zone's offset at that instant, in seconds: getOffset returns
            // milliseconds, so 7,200,000 for UTC+2 becomes 7200.
            val nextEvent =
                MedicationEvent.builder()
                    .loggedAt(com.misano.core.ext.now)
                    .eventAt(Temporal.DateTime(scheduledTime, TimeZone.getDefault().getOffset(scheduledTime.time) / 1000))
                    .scheduledTimeId(dose.timeId)
                    .medicationId(dose.parentMedication.id)
                    .userResponse(MedicationEventUserResponseEnum.MEDICATION_TAKEN)
                    .source(EventSourceEnum.PHONE)
                    .scheduledAt(Temporal.DateTime(scheduledTime, TimeZone.getDefault().getOffset(scheduledTime.time) / 1000))
                    .userId(userRepository.getUserBlocking().id)
                    .build()

            dataStore.save(nextEvent)
            Timber.d("Logged ${dose.timeId} as taken")
        }
    }
}
