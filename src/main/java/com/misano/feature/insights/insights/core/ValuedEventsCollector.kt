/*
 * Adds a value for each event into a shared map of day counts and sends a snapshot downstream
 * after each event list.
 */
package com.misano.feature.insights.insights.core

import java.time.ZonedDateTime
import kotlinx.coroutines.flow.FlowCollector

class ValuedEventsCollector(
    val downstream: FlowCollector<Any>,
    val dayCounts: MutableMap<ZonedDateTime, Int>,
    val timestampMapper: (Any?) -> ZonedDateTime,
    val contextHolder: EventsForUseCase,
    val valueMapper: (Any?) -> Int
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        (value as List<*>).let { events ->
            events.associateWith(timestampMapper).filterValues { eventDate ->
                eventDate <= contextHolder.config.now()
            }.forEach {
                dayCounts.keys.firstOrNull { time ->
                    time.dayOfYear == it.value.dayOfYear
                }?.apply {
                    // dayCounts is changed in place, so totals carry over across emissions.
                    dayCounts.merge(this, valueMapper.invoke(it.key)) { a, b -> a + b }
                }
            }

            downstream.emit(dayCounts.toMap())
        }
    }
}
