package com.misano.feature.profile.profile.core

import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.SingleDoseMedication
import com.misano.epsy.core.amplify.observeQuery
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class HasUserSetupMedicationUseCase(
    private val userRepository: UserRepository,
) {

    /**
     * The IO context covers only building the flows and the user lookups; the queries run in
     * whatever context the caller collects in.
     */
    suspend operator fun invoke(): Flow<Boolean> = withContext(Dispatchers.IO) {

        val medications = observeMedication()
        val singleDoseMedications = observeSingleDoseMedication()

        // Emits nothing until both queries have emitted at least once; true if either list holds
        // an unarchived record.
        medications.combine(singleDoseMedications) { med, singleDose ->
            med.isNotEmpty() || singleDose.isNotEmpty()
        }
    }

    private suspend fun observeMedication(): Flow<List<Medication>> {

        // Archived rows are excluded. The user id is read once here, so this flow stays bound to
        // that user.
        val medicationQueryOptions = ObserveQueryOptions(
            Medication.ARCHIVED_AT.eq(null)
                .and(Medication.USER_ID.eq(userRepository.getUserBlocking().id)), null
        )

        return observeQuery(Medication::class, medicationQueryOptions)
            .map { it.items }
    }

    private suspend fun observeSingleDoseMedication(): Flow<List<SingleDoseMedication>> {

        val medicationQueryOptions = ObserveQueryOptions(
            SingleDoseMedication.ARCHIVED_AT.eq(null)
                .and(SingleDoseMedication.USER_ID.eq(userRepository.getUserBlocking().id)), null
        )

        return observeQuery(SingleDoseMedication::class, medicationQueryOptions)
            .map { it.items }
    }
}
