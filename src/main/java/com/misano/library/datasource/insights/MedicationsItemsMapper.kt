package com.misano.library.datasource.insights

import com.amplifyframework.datastore.DataStoreQuerySnapshot
import com.amplifyframework.datastore.generated.model.Medication
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each DataStore snapshot of medications to its item collection and emits that downstream, so
 * collectors see plain medication lists rather than snapshots.
 */
class MedicationsItemsMapper(
    private val downstream: FlowCollector<Iterable<Medication>>
) : FlowCollector<DataStoreQuerySnapshot<Medication>> {

    override suspend fun emit(value: DataStoreQuerySnapshot<Medication>) {
        // Suspends until downstream has handled the items.
        downstream.emit(value.items)
    }
}
