package com.misano.feature.timeline.month.core

import com.amplifyframework.datastore.DataStoreQuerySnapshot
import kotlinx.coroutines.flow.FlowCollector

/** Strips the DataStoreQuerySnapshot wrapper, emitting the raw taken-med items. */
class TakenMedsCollector(
    private val downstream: FlowCollector<List<*>>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a DataStoreQuerySnapshot fails this cast with ClassCastException.
        downstream.emit((value as DataStoreQuerySnapshot<*>).items)
    }
}
