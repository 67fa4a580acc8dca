/*
 * Forwards only the first element of each emitted list downstream; an empty list makes first()
 * throw instead of emitting.
 */
package com.misano.feature.logging.seizure.core

import kotlinx.coroutines.flow.FlowCollector

class FirstElementCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<List<Any>> {
    override suspend fun emit(value: List<Any>) {
        downstream.emit(value.first())
    }
}
