/*
 * Receives user ids and, for each one, builds a list of event flows for the same time window and
 * the given date, then hands that list downstream as one value. Nothing is collected here; the
 * flows are only created and passed on.
 */
package com.misano.feature.timeline.day.core

import com.amplifyframework.core.model.temporal.Temporal
import com.misano.feature.timeline.day.DayItem
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * a collector that maps the observed user id to the flows of all events of a particular day, medications last
 */

private class DayEventsMapCollector(
    private val downstream: FlowCollector<List<Flow<List<DayItem>>>>,
    private val deps: ObserveDayEventsUseCase,
    private val date: LocalDate,
    private val startTime: Temporal.DateTime,
    private val endTime: Temporal.DateTime
) :
    FlowCollector<String> {



    /**
     * Each emitted id gives a new list of flows, so a changed user means the downstream gets a
     * fresh set of flows rather than updated values.
     */
    override suspend fun emit(value: String) {
        val items = listOf(
            deps.observeSeizures(startTime, endTime, value),
            deps.observeQuestionnaires(startTime, endTime, value),
            deps.observeMoods(startTime, endTime, value),
            deps.observeSideEffects(startTime, endTime, value),
            deps.observeTriggers(startTime, endTime, value),
            deps.observeNotes(startTime, endTime, value),
            deps.observeActivities(startTime, endTime, value),
            deps.observeMedicationLogs(startTime, endTime, value),
        )

        // Medications are observed by calendar date, not by the start and end times, and are added
        // after the eight windowed flows, so the emitted list always holds nine flows.
        downstream.emit(items + deps.observeMedications(date, value))
    }
}
