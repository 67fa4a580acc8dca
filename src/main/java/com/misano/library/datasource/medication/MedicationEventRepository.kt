/*
 * Reads and deletes the two kinds of medication event stored in the Amplify data store for a given
 * medication id. Each delete method first runs the matching query, then deletes the returned
 * records one at a time and logs each deletion.
 */
package com.misano.library.datasource.medication

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.epsy.core.amplify.AmplifyDataStore
import kotlinx.coroutines.flow.toList
import timber.log.Timber

class MedicationEventRepository (private val amplifyDataStore: AmplifyDataStore) {

    suspend fun getMedicationEvents(medId: String): List<MedicationEvent> {
        // toList waits for the query flow to complete before returning, so the caller gets the
        // full result at once.
        return amplifyDataStore.query(MedicationEvent::class, Where.matches(MedicationEvent.MEDICATION_ID.eq(medId))).toList()
    }

    suspend fun getSingleDoseMedicationEvents(medId: String): List<SingleDoseMedicationEvent> {
        return amplifyDataStore.query(
            SingleDoseMedicationEvent::class,
            Where.matches(SingleDoseMedicationEvent.MEDICATION_ID.eq(medId)),
        ).toList()
    }

    /**
     * If the id matches no events, nothing is deleted.
     */
    suspend fun deleteMedicationEventsFor(medId: String) {
        getMedicationEvents(medId = medId)
            .forEach {
                Timber.d("Deleting MedicationEvent ${it.id} for medication $medId")
                amplifyDataStore.delete(it)
            }
    }

    suspend fun deleteSingleDoseMedicationEventsFor(medId: String) {
        getSingleDoseMedicationEvents(medId = medId)
            .forEach {
                Timber.d("Deleting SingleDoseMedicationEvent ${it.id} for medication $medId")
                amplifyDataStore.delete(it)
            }
    }
}
