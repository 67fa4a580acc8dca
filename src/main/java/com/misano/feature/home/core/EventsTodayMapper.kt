package com.misano.feature.home.core

import com.amplifyframework.core.model.temporal.Temporal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a patient id to one flow per [TodayEvent], each emitting `Pair(event, count)`
 * for the events between [startOfDay] and [endOfDay].
 */
class EventsTodayMapper(
    val downstream: FlowCollector<Any>,
    val query: EventsTodayUseCase,
    val startOfDay: Temporal.DateTime,
    val endOfDay: Temporal.DateTime,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // One flow per TodayEvent entry, in declaration order; the queries are built here, but
        // counting starts only when each flow is collected.
        val eventFlows = TodayEvent.entries.map { event ->
            val counts = query.observeEventsCount(startOfDay, endOfDay, value, event.queryField, event.model)
            object : Flow<Pair<TodayEvent, Int>> {
                override suspend fun collect(collector: FlowCollector<Pair<TodayEvent, Int>>) {
                    counts.collect(EventCountPairMapper(collector, event))
                }
            }
        }
        // The whole list is emitted once per patient id; collectors must combine the flows
        // themselves.
        downstream.emit(eventFlows)
    }
}
