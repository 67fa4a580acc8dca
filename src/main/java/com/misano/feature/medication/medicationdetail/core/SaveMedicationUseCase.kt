/*
 * Adds a new medication for the current user. invoke validates the input and stamps the current
 * time with the device's offset. It then calls saveMedication on Dispatchers.IO, which picks the
 * single-dose or scheduled repository call and returns its Result unchanged. Unlike
 * EditMedicationUseCase, it sets no parentId and archives nothing.
 */
package com.misano.feature.medication.medicationdetail.core

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.ScheduledTime
import com.amplifyframework.datastore.generated.model.SingleDoseMedication
import com.misano.core.coroutines.ScopeMarker
import com.misano.core.ext.TimeFormatter
import com.misano.library.datasource.medication.MedicationRepository
import com.misano.library.datasource.medication.MedicationUnit
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

internal class SaveMedicationUseCase(
    scopeMarker: ScopeMarker,
    timeFormatter: TimeFormatter,
    private val medicationRepository: MedicationRepository,
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke(
        compound: String,
        dosage: String,
        dosageUnit: MedicationUnit?,
        frequency: Int?,
        medicationTimes: List<ScheduledTime?>?,
        emergency: Boolean,
        activeReminders: Boolean
    ): Result<Unit> {
        // Blank text, or a null unit or frequency, fails with no I/O, so nothing is stored. A
        // frequency of 0 passes and leads to a single dose.
        if (compound.isBlank() || dosage.isBlank() || dosageUnit == null || frequency == null) {
            return Result.failure(Throwable("Missing part of the required params for a medication"))
        }

        val todaysDate = Calendar.getInstance()
        // Offsets are in milliseconds and are turned into seconds, so UTC+2 with no daylight
        // saving gives 7200000 / 1000 = 7200.
        val todayDateTime = Temporal.DateTime(
            todaysDate.time,
            todaysDate.get(Calendar.ZONE_OFFSET) / 1000 + todaysDate.get(Calendar.DST_OFFSET) / 1000
        )

        // The user lookup and the write both run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            saveMedication(
                frequency,
                todayDateTime,
                activeReminders,
                compound,
                dosage,
                dosageUnit,
                emergency,
                medicationTimes
            )
        }
    }

    /**
     * Frequency 0 is saved as a single-dose medication, any other as a scheduled one. The dosage
     * is stored as "amount unit", e.g. "400 mg".
     */
    private suspend fun saveMedication(
        frequency: Int,
        loggedAt: Temporal.DateTime,
        activeReminders: Boolean,
        compound: String,
        dosage: String,
        dosageUnit: MedicationUnit,
        emergency: Boolean,
        medicationTimes: List<ScheduledTime?>?
    ): Result<Unit> {
        // The user id is fetched again on every save.
        val userId = userRepository.getUserBlocking().id
        // The single-dose branch ignores activeReminders and medicationTimes, and the scheduled
        // branch ignores emergency.
        return if (frequency == 0) {
            medicationRepository.addSingleDoseMedication(
                SingleDoseMedication.builder()
                    .loggedAt(loggedAt)
                    .emergency(emergency)
                    .userId(userId)
                    .compound(compound)
                    .dosage("$dosage ${dosageUnit.abbreviation}")
                    .build()
            )
        } else {
            // Null times become an empty list and null entries are removed before saving.
            medicationRepository.addMedication(
                Medication.builder()
                    .loggedAt(loggedAt)
                    .remindersActive(activeReminders)
                    .userId(userId)
                    .compound(compound)
                    .dosage("$dosage ${dosageUnit.abbreviation}")
                    .frequency(frequency)
                    .scheduledAt(medicationTimes.orEmpty().filterNotNull())
                    .build()
            )
        }
    }
}
