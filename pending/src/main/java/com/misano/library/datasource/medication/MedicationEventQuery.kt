package com.misano.library.datasource.medication

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.epsy.core.amplify.AmplifyDataStore
import kotlinx.coroutines.flow.first

internal class MedicationEventQuery(private val amplify: AmplifyDataStore) {

  /**
   * Only the first emission of the query flow is returned; first() throws if the flow ends without
   * emitting.
   */
  suspend fun getMedicationEvents(medicationId: String): MedicationEvent? {
    return amplify.query(
      clazz = MedicationEvent::class,
      options = Where.matches(MedicationEvent.MEDICATION_ID.eq(medicationId))
    ).first()
  }

  /**
   * Same lookup for single-dose events of the medication.
   */
  suspend fun getSingleDoseMedicationEvents(medicationId: String): SingleDoseMedicationEvent? {
    return amplify.query(
      clazz = SingleDoseMedicationEvent::class,
      options = Where.matches(SingleDoseMedicationEvent.MEDICATION_ID.eq(medicationId))
    ).first()
  }
}
