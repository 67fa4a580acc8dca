/*
 * Looks up one single-dose medication event by its identifier in the Amplify DataStore, running
 * the query on the IO dispatcher.
 */
package com.misano.feature.logging.singlemeddose.core

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.epsy.core.amplify.AmplifyDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

class GetEventUseCase(
    private val amplifyDataStore: AmplifyDataStore,
) {
    suspend operator fun invoke(singleDoseId: String): SingleDoseMedicationEvent? = withContext(Dispatchers.IO) {
        // Only the first emitted event is taken; if the flow completes without emitting, the
        // result is null, so an unmatched ID yields null.
        amplifyDataStore.query(
            SingleDoseMedicationEvent::class,
            Where.identifier(SingleDoseMedicationEvent::class.java, singleDoseId),
        ).firstOrNull()
    }
}
