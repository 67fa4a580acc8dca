package com.misano.feature.timeline.day.core

import com.amplifyframework.datastore.DataStoreQuerySnapshot
import com.amplifyframework.datastore.generated.model.SeizureAlias
import kotlinx.coroutines.flow.FlowCollector

/**
 * a collector that maps a seizure alias query snapshot to its items
 */

private class SeizureAliasesMapCollector(
    private val downstream: FlowCollector<List<SeizureAlias>>,
) : FlowCollector<DataStoreQuerySnapshot<SeizureAlias>> {

    /**
     * Emits once per snapshot, including snapshots whose items list is empty.
     */
    override suspend fun emit(value: DataStoreQuerySnapshot<SeizureAlias>) {
        downstream.emit(value.items)
    }
}
