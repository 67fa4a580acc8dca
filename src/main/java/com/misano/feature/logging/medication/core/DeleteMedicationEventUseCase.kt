/*
 * Deletes medication events by id. On the IO dispatcher it looks up each id in the datastore and
 * deletes the first match. An id with no match is only logged.
 */
package com.misano.feature.logging.medication.core

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.misano.epsy.core.amplify.AmplifyDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.Serializable

class DeleteMedicationEventUseCase(val amplifyDataStore: AmplifyDataStore) {

  suspend operator fun invoke(medicationEventIds: List<String>) {
    withContext(Dispatchers.IO) {
      // Ids are handled one at a time, in list order, each with its own query and delete.
      medicationEventIds.forEach { medEventId ->
        val medicationEvent = amplifyDataStore
                .query(MedicationEvent::class,
                        Where.identifier(MedicationEvent::class.java, medEventId as Serializable))
                .firstOrNull()

        when {
          medicationEvent != null -> {
            amplifyDataStore.delete(medicationEvent)
          }
          else -> {
            // A missing event is logged rather than thrown, so the remaining ids are still
            // processed.
            Timber.e("Could not find medication event [$medEventId] to delete")
          }
        }
      }
    }
  }
}
