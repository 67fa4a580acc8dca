package com.misano.feature.home.core

import kotlinx.coroutines.flow.FlowCollector

/** Maps each emitted list to its size. */
class EventsCountMapper(
    val downstream: FlowCollector<Int>,
) : FlowCollector<List<*>> {
    /**
     * Only the size is kept; an empty list emits 0.
     */
    override suspend fun emit(value: List<*>) {
        downstream.emit(value.size)
    }
}
