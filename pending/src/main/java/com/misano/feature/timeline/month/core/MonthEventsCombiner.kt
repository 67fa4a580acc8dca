package com.misano.feature.timeline.month.core

import com.amplifyframework.core.model.temporal.Temporal
import com.misano.feature.timeline.month.MonthDayEvent
import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector

class MonthEventsCombiner(
    private val collector: FlowCollector<List<Map<LocalDate, MonthDayEvent>>>,
    private val takenMedsRepository: ObserveMonthEventsUseCase,
    private val startTime: Temporal.DateTime,
    private val endTime: Temporal.DateTime,
    private val startDate: LocalDate,
    private val endDate: LocalDate,
) : FlowCollector<String> {
    /**
     * Each patient ID received produces exactly one downstream emission.
     */
    override suspend fun emit(value: String) {
        val takenEvents =
            takenMedsRepository.observeAllEvents(
                patientId = value,
                startTime = startTime,
                endTime = endTime
            )
        // Missed meds are queried by date range only; the patient ID is not passed to this call.
        val missedEvents =
            takenMedsRepository.missedMedsUseCase.observeMissedMeds(
                startDate = startDate,
                endDate = endDate
            )
        // Missed events come first, followed by the patient's recorded events
        collector.emit(missedEvents + takenEvents)
    }
}
