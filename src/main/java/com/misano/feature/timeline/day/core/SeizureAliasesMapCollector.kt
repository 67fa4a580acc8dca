package com.misano.feature.timeline.day.core

import com.amplifyframework.datastore.DataStoreQuerySnapshot
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import kotlinx.coroutines.flow.FlowCollector

/**
 * a collector that maps a seizure alias query snapshot to its items
 */

private class SeizureAliasesMapCollector(
    private val downstream: FlowCollector<List<SeizureTypeAlias>>,
) : FlowCollector<DataStoreQuerySnapshot<SeizureTypeAlias>> {

    /**
     * Emits once per snapshot, including snapshots whose items list is empty.
     */
    override suspend fun emit(value: DataStoreQuerySnapshot<SeizureTypeAlias>) {
        downstream.emit(value.items)
    }
}
