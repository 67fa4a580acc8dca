/*
 * Replaces an existing medication with an edited copy for the current user. invoke rejects
 * incomplete input and builds a Temporal.DateTime for now with the device's offset. It then runs
 * editMedication on Dispatchers.IO, which adds the new entry and, only if that succeeds, has
 * archivePrevious close the old entry by its original type. The new entry's kind follows the new
 * frequency, while archiving follows the passed medicationType, so an edit can turn a scheduled
 * medication into a single dose or the reverse.
 */
package com.misano.feature.medication.medicationdetail.core

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.ScheduledTime
import com.amplifyframework.datastore.generated.model.SingleDoseMedication
import com.misano.core.coroutines.ScopeMarker
import com.misano.core.ext.TimeFormatter
import com.misano.library.datasource.medication.MedicationRepository
import com.misano.library.datasource.medication.MedicationType
import com.misano.library.datasource.medication.MedicationUnit
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

internal class EditMedicationUseCase(
    scopeMarker: ScopeMarker,
    timeFormatter: TimeFormatter,
    private val medicationRepository: MedicationRepository,
    private val userRepository: UserRepository,
) {

    /**
     * Only SingleDose uses the single-dose archive; every other type goes to archiveMedication.
     */
    private suspend fun archivePrevious(
        medicationId: String,
        endDate: Temporal.DateTime,
        medicationType: MedicationType
    ): Result<Unit> {
        return if (medicationType == MedicationType.SingleDose) {
            medicationRepository.archiveSingleDoseMedication(medicationId, endDate)
        } else {
            medicationRepository.archiveMedication(
                id = medicationId,
                time = endDate
            )
        }
    }

    suspend operator fun invoke(
        medicationId: String,
        medicationType: MedicationType,
        compound: String,
        dosage: String,
        dosageUnit: MedicationUnit?,
        frequency: Int?,
        medicationTimes: List<ScheduledTime?>?,
        emergency: Boolean,
        activeReminders: Boolean
    ): Result<Unit> {
        // Blank text, including text that is only spaces, or a null unit or frequency fails before
        // any repository call, so nothing is written. A frequency of 0 passes.
        if (compound.isBlank() || dosage.isBlank() || dosageUnit == null || frequency == null) {
            return Result.failure(Throwable("Missing part of the required params for a medication"))
        }

        val todaysDate = Calendar.getInstance()
        // Calendar offsets are in milliseconds and Temporal.DateTime wants seconds, so UTC+1 in
        // summer gives (3600000 + 3600000) / 1000 = 7200.
        val todayDateTime = Temporal.DateTime(
            todaysDate.time,
            todaysDate.get(Calendar.ZONE_OFFSET) / 1000 + todaysDate.get(Calendar.DST_OFFSET) / 1000
        )

        return withContext(Dispatchers.IO) {
            editMedication(
                todayDateTime,
                frequency,
                medicationType,
                activeReminders,
                compound,
                dosage,
                dosageUnit,
                emergency,
                medicationTimes,
                medicationId
            )
        }
    }

    /**
     * The edit is saved as a new entry pointing back to the previous entry, which is archived as
     * of today only once that save succeeds; frequency 0 makes the new entry a single dose. The
     * dosage is stored as "amount unit", e.g. "400 mg".
     */
    private suspend fun editMedication(
        today: Temporal.DateTime,
        frequency: Int,
        medicationType: MedicationType,
        activeReminders: Boolean,
        compound: String,
        dosage: String,
        dosageUnit: MedicationUnit,
        emergency: Boolean,
        medicationTimes: List<ScheduledTime?>?,
        medicationId: String
    ): Result<Unit> {
        // The user lookup runs here, already on the IO dispatcher.
        val userId = userRepository.getUserBlocking().id
        // The single-dose branch drops activeReminders, frequency and medicationTimes, and the
        // scheduled branch drops emergency.
        val added = if (frequency == 0) {
            medicationRepository.addSingleDoseMedication(
                SingleDoseMedication.builder()
                    .loggedAt(today)
                    .emergency(emergency)
                    .userId(userId)
                    .compound(compound)
                    .dosage("$dosage ${dosageUnit.abbreviation}")
                    .parentId(medicationId)
                    .build()
            )
        } else {
            // Null times become an empty list and null entries are removed, so [08:00, null]
            // stores only 08:00.
            medicationRepository.addMedication(
                Medication.builder()
                    .loggedAt(today)
                    .remindersActive(activeReminders)
                    .userId(userId)
                    .compound(compound)
                    .dosage("$dosage ${dosageUnit.abbreviation}")
                    .frequency(frequency)
                    .scheduledAt(medicationTimes.orEmpty().filterNotNull())
                    .parentId(medicationId)
                    .build()
            )
        }
        // The inner return leaves editMedication with the archive result, so a failed archive is
        // reported even though the new entry was added. A failed add is returned as it is, and
        // nothing is archived.
        return added.onSuccess { return archivePrevious(medicationId, today, medicationType) }
    }
}
