package com.misano.feature.medication.medication.core

import com.misano.library.datasource.medication.MedicationRepository
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy

internal class GetCurrentMedicationsUseCase(
    private val userRepository: UserRepository,
    private val medicationRepository: MedicationRepository,
) {

    /**
     * The user id is read once per call and stays fixed for the returned flow.
     */
    suspend operator fun invoke(): Flow<Pair<List<MedicationDomain>, List<MedicationDomain>>> {
        val userId = userRepository.getUserBlocking().id
        val currentMedicationFlow = medicationRepository.observeCurrentMedication(userId)
        val currentSingleDoseMedicationFlow =
            medicationRepository.observeSingleDoseMedication(userId)


        // combine emits only after both flows have emitted, then on each update of either. Equal
        // consecutive pairs are dropped by data class equality.
        return currentMedicationFlow.combine(currentSingleDoseMedicationFlow) { currentMedication, singleDoseMedication ->
            toMedicationLists(currentMedication, singleDoseMedication)
        }.distinctUntilChangedBy { it }
    }

}
