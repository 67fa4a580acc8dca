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
        // that user. The live query takes the archive condition alone: DataStore adds each changed
        // item's id to an AND group in place, so with the user in the query, medications saved or
        // synced later would drop out.
        val userId = userRepository.getUserBlocking().id
        val medicationQueryOptions = ObserveQueryOptions(Medication.ARCHIVED_AT.eq(null), null)

        return observeQuery(Medication::class, medicationQueryOptions)
            .map { snapshot -> snapshot.items.filter { it.userId == userId } }
    }

    private suspend fun observeSingleDoseMedication(): Flow<List<SingleDoseMedication>> {

        val userId = userRepository.getUserBlocking().id
        val medicationQueryOptions = ObserveQueryOptions(SingleDoseMedication.ARCHIVED_AT.eq(null), null)

        return observeQuery(SingleDoseMedication::class, medicationQueryOptions)
            .map { snapshot -> snapshot.items.filter { it.userId == userId } }
    }
}
