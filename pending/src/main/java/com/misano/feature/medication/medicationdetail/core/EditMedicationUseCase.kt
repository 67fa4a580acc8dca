package com.misano.feature.medication.medicationdetail.core

import com.amplifyframework.core.model.temporal.Temporal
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
     * Single-dose entries are archived through their own repository call. Every other type goes
     * through archiveMedication.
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
                medicationId = medicationId,
                endDate = endDate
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
        medicationTimes: List<Time?>?,
        emergency: Boolean,
        activeReminders: Boolean
    ): Result<Unit> {
        // Checked before any repository work. A blank compound or dosage, or a null unit or
        // frequency, fails at once. medicationTimes may still be null.
        if (compound.isBlank() || dosage.isBlank() || dosageUnit == null || frequency == null) {
            return Result.failure(Throwable("Missing part of the required params for a medication"))
        }

        val todaysDate = Calendar.getInstance()
        // ZONE_OFFSET and DST_OFFSET are milliseconds, but the offset is in seconds. For example,
        // at UTC+1 under DST: 3600000/1000 + 3600000/1000 = 7200.
        val todayDateTime = Temporal.DateTime(
            todaysDate.time,
            todaysDate.get(Calendar.ZONE_OFFSET) / 1000 + todaysDate.get(Calendar.DST_OFFSET) / 1000
        )

        // Storage work runs on Dispatchers.IO. Validation and the clock read stay on the caller's
        // thread.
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
}
