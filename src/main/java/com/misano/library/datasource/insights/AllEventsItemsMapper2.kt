/*
 * Unwraps each received DataStore query snapshot and passes only its model items on to the wrapped
 * downstream collector, one emission per snapshot.
 */
package com.misano.library.datasource.insights

import com.amplifyframework.core.model.Model
import com.amplifyframework.datastore.DataStoreQuerySnapshot
import kotlinx.coroutines.flow.FlowCollector

class AllEventsItemsMapper2(
    private val downstream: FlowCollector<Iterable<Model>>
) : FlowCollector<DataStoreQuerySnapshot<out Model>> {

    override suspend fun emit(value: DataStoreQuerySnapshot<out Model>) {
        // Suspends until the downstream collector has taken the items.
        downstream.emit(value.items)
    }
}
