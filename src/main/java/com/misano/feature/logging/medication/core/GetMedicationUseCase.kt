/*
 * Loads stored medications by id, with one data store query per id on the IO dispatcher.
 */
package com.misano.feature.logging.medication.core

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.Medication
import com.misano.epsy.core.amplify.AmplifyDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

internal class GetMedicationUseCase internal constructor(
        private val amplifyDataStore: AmplifyDataStore
) {
    suspend operator fun invoke(medicationIds: List<String>): List<Medication> {
        return withContext(Dispatchers.IO) {
            // Unmatched ids are dropped, so the result may be shorter than medicationIds; an empty
            // list returns an empty list.
            medicationIds.mapNotNull {
                amplifyDataStore.query(Medication::class,
                        Where.identifier(Medication::class.java, it)).firstOrNull()
            }
        }
    }
}
