/*
 * Narrows each query snapshot to the items whose userId field equals the given id, emitting that
 * list, possibly empty, downstream.
 */
package com.misano.epsy.core.amplify

import com.amplifyframework.core.model.Model
import com.amplifyframework.datastore.DataStoreQuerySnapshot
import kotlinx.coroutines.flow.FlowCollector

fun <T : Model> UserIdFilter(
    downstream: FlowCollector<List<T>>,
    userId: String,
): FlowCollector<DataStoreQuerySnapshot<T>> =
    FlowCollector<DataStoreQuerySnapshot<T>> { value ->
        downstream.emit(
            value.items.filter {
                it.getFieldValue("userId") == userId
            },
        )
    }
