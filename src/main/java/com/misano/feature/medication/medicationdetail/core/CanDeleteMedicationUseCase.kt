/*
 * Decides whether a medication can be deleted by checking on the IO dispatcher that it has no
 * recorded events. The single-dose flag picks which repository query supplies those events.
 */
package com.misano.feature.medication.medicationdetail.core

import com.misano.core.coroutines.DispatcherFactory
import com.misano.library.datasource.medication.MedicationEventRepository
import kotlinx.coroutines.withContext

class CanDeleteMedicationUseCase(
    private val medicationEventRepository: MedicationEventRepository,
    private val dispatchers: DispatcherFactory,
) {
    suspend operator fun invoke(medicationId: String, isSingleDose: Boolean): Boolean =
        withContext(dispatchers.io) {
            val items = if (!isSingleDose) {
                medicationEventRepository.getMedicationEvents(medicationId)
            } else {
                medicationEventRepository.getSingleDoseMedicationEvents(medicationId)
            }
            // Any single returned event makes the result false, so only an empty list allows
            // deletion.
            items.isEmpty()
        }
}
