/*
 * Adapts a collector of one model type so it accepts changes of any model, casting each one
 * unchecked before passing it on.
 */
package com.misano.epsy.core.amplify

import com.amplifyframework.core.model.Model
import com.amplifyframework.datastore.DataStoreItemChange
import kotlinx.coroutines.flow.FlowCollector

fun <T : Model> ItemChangeMapper(downstream: FlowCollector<DataStoreItemChange<T>>): FlowCollector<DataStoreItemChange<out Model>> =
    FlowCollector<DataStoreItemChange<out Model>> { value ->
        downstream.emit(value as DataStoreItemChange<T>)
    }
