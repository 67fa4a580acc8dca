/*
 * Loads stored medication events by id, with one data store query per id on the IO dispatcher.
 */
package com.misano.feature.logging.medication.core

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.misano.epsy.core.amplify.AmplifyDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

internal class GetMedicationEventUseCase internal constructor(
        private val amplifyDataStore: AmplifyDataStore
) {
    suspend operator fun invoke(medicationEventIds: List<String>): List<MedicationEvent> {
        return withContext(Dispatchers.IO) {
            // Ids with no match are dropped, so the result can be shorter than the input; an empty
            // list returns an empty list.
            medicationEventIds.mapNotNull {
                amplifyDataStore.query(MedicationEvent::class,
                        Where.identifier(MedicationEvent::class.java, it)).firstOrNull()
            }
        }
    }
}
