/*
 * Forwards the medication event items of every DataStore query snapshot to the downstream
 * collector, dropping the rest of the snapshot and emitting once per snapshot.
 */
package com.misano.library.datasource.insights

import com.amplifyframework.datastore.DataStoreQuerySnapshot
import com.amplifyframework.datastore.generated.model.MedicationEvent
import kotlinx.coroutines.flow.FlowCollector

class AllMedicationEventsItemsMapper2(
    private val downstream: FlowCollector<Iterable<MedicationEvent>>
) : FlowCollector<DataStoreQuerySnapshot<MedicationEvent>> {

    override suspend fun emit(value: DataStoreQuerySnapshot<MedicationEvent>) {
        // Returns only after downstream has taken the items.
        downstream.emit(value.items)
    }
}
