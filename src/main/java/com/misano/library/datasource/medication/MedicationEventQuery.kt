/*
 * Reads medication event records for one medication from the Amplify data store, filtering by
 * medication id and collecting the query flow into a list.
 */
package com.misano.library.datasource.medication

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.epsy.core.amplify.AmplifyDataStore
import kotlinx.coroutines.flow.toList

internal class MedicationEventQuery(private val amplify: AmplifyDataStore) {

  /**
   * All events recorded for the medication.
   */
  suspend fun getMedicationEvents(medicationId: String): List<MedicationEvent> {
    return amplify.query(
      itemClass = MedicationEvent::class,
      options = Where.matches(MedicationEvent.MEDICATION_ID.eq(medicationId))
    ).toList()
  }

  /**
   * Same query as getMedicationEvents, but for SingleDoseMedicationEvent records; toList suspends
   * until the query flow completes.
   */
  suspend fun getSingleDoseMedicationEvents(medicationId: String): List<SingleDoseMedicationEvent> {
    return amplify.query(
      itemClass = SingleDoseMedicationEvent::class,
      options = Where.matches(SingleDoseMedicationEvent.MEDICATION_ID.eq(medicationId))
    ).toList()
  }
}
