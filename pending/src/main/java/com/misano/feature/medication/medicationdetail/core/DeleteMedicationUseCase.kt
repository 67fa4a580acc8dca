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
    suspend operator fun invoke(
        medicationId: String,
        isSingleDoseMedication: Boolean
    ): Result<Unit> = withContext(Dispatchers.IO) {
        deleteMedication(
            isSingleDoseMedication,
            medicationId
        )
    }
}
