/*
 * Turns each emitted map into its values collection, dropping the string keys, for a collector of
 * models.
 */
package com.misano.epsy.core.amplify

import com.amplifyframework.core.model.Model
import kotlinx.coroutines.flow.FlowCollector

fun <T : Model> MapValuesMapper(downstream: FlowCollector<Collection<T>>): FlowCollector<Map<String, T>> =
    FlowCollector<Map<String, T>> { value ->
        downstream.emit(value.values)
    }
