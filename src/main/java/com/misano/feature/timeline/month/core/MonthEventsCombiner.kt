/*
 * Turns each emitted user id into a list of per-day event flows for the month window and passes
 * that list downstream. Missed medications are requested by the LocalDate range only, while
 * recorded events are requested for the given user over the DateTime range.
 */
package com.misano.feature.timeline.month.core

import com.amplifyframework.core.model.temporal.Temporal
import com.misano.feature.timeline.month.MonthDayEvent
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MonthEventsCombiner(
    private val collector: FlowCollector<List<Flow<Map<LocalDate, MonthDayEvent>>>>,
    private val observeMonthEvents: ObserveMonthEventsUseCase,
    private val startTime: Temporal.DateTime,
    private val endTime: Temporal.DateTime,
    private val startDate: LocalDate,
    private val endDate: LocalDate,
) : FlowCollector<String> {
    /**
     * Each user id triggers new use-case calls, so every emission sends a full new list
     * downstream.
     */
    override suspend fun emit(value: String) {
        val takenEvents =
            observeMonthEvents.observeAllEvents(
                currentUserId = value,
                start = startTime,
                end = endTime
            )
        // Does not use value, so every user id gets the same date-range request.
        val missedEvents =
            observeMonthEvents.missedMedsUseCase(
                start = startDate,
                end = endDate
            )
        // Missed events come first, followed by the patient's recorded events
        collector.emit(listOf(missedEvents) + takenEvents)
    }
}
