/*
 * Stops a medication by archiving it with the current time, using either the single-dose or the
 * regular repository call.
 */
package com.misano.feature.medication.medicationdetail.core

import com.misano.core.coroutines.DispatcherFactory
import com.misano.core.ext.TimeUtils
import com.misano.library.datasource.medication.MedicationRepository
import kotlinx.coroutines.withContext

class StopMedicationUseCase(
    private val medicationRepository: MedicationRepository,
    private val timeUtils: TimeUtils,
    private val dispatchers: DispatcherFactory
) {
    suspend operator fun invoke(id: String, isSingleDose: Boolean): Result<Unit> {
        // Read before switching dispatchers, so the stop time is when the call was made.
        val timeStopped = timeUtils.now

        // The repository's Result is returned unchanged.
        return withContext(dispatchers.io) {
            if (isSingleDose) {
                medicationRepository.archiveSingleDoseMedication(id, timeStopped)
            } else {
                medicationRepository.archiveMedication(id, timeStopped)
            }
        }
    }
}
