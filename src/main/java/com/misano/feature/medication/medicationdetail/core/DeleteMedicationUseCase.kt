/*
 * Deletes a scheduled or single-dose medication by id and returns the repository's Result. invoke
 * switches to Dispatchers.IO, and deleteMedication chooses the repository call from
 * isSingleDoseMedication, passing true as the second argument in both cases.
 */
package com.misano.feature.medication.medicationdetail.core

import com.misano.core.coroutines.ScopeMarker
import com.misano.library.datasource.medication.MedicationRepository
import com.misano.library.remoteconfig.RemoteConfigController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeleteMedicationUseCase(
    private val medicationRepository: MedicationRepository,
    private val remoteConfig: RemoteConfigController,
    scopeMarker: ScopeMarker,
) {
    /**
     * invoke takes the id first while deleteMedication takes the flag first, so the arguments are
     * swapped when passed on.
     */
    suspend operator fun invoke(
        medicationId: String,
        isSingleDoseMedication: Boolean
    ): Result<Unit> = withContext(Dispatchers.IO) {
        deleteMedication(
            isSingleDoseMedication,
            medicationId
        )
    }

    /** Deletes the entry and, up its parentId chain, the entries it was edited from. */
    private suspend fun deleteMedication(isSingleDoseMedication: Boolean, medicationId: String): Result<Unit> =
        if (isSingleDoseMedication) {
            medicationRepository.deleteSingleDoseMedication(medicationId, true)
        } else {
            medicationRepository.deleteMedication(medicationId, true)
        }
}
