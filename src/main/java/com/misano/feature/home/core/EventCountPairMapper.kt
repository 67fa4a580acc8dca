package com.misano.feature.home.core

import kotlinx.coroutines.flow.FlowCollector

/** Pairs each emitted count with its event. */
class EventCountPairMapper(
    val downstream: FlowCollector<Pair<TodayEvent, Int>>,
    val event: TodayEvent,
) : FlowCollector<Int> {
    /**
     * Each count keeps its event, so counts from merged flows stay distinguishable.
     */
    override suspend fun emit(value: Int) {
        downstream.emit(event to value)
    }
}
