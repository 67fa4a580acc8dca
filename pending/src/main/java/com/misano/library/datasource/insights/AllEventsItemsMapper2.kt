package com.misano.library.datasource.insights

import com.amplifyframework.datastore.DataStoreQuerySnapshot
import kotlinx.coroutines.flow.FlowCollector

class AllEventsItemsMapper2(
    private val downstream: FlowCollector<Iterable<NymiEvent>>
) : FlowCollector<DataStoreQuerySnapshot<NymiEvent>> {

    /**
     * Each snapshot is passed on as only its items; other snapshot data is dropped.
     */
    override suspend fun emit(value: DataStoreQuerySnapshot<NymiEvent>) {
        downstream.emit(value.items)
    }
}
