/*
 * Turns each emitted map of daily planned medications into per-day missed-dose events and forwards
 * them downstream as a persistent map, dropping entries where nothing was missed.
 */
package com.misano.feature.timeline.month.core

import kotlinx.collections.immutable.toPersistentMap
import com.misano.feature.timeline.month.MonthDayEvent
import com.misano.feature.timeline.month.MonthDayEventType
import com.misano.library.datasource.medication.plannedmedications.DailyPlannedMedications
import kotlinx.coroutines.flow.FlowCollector

/** Maps DailyPlannedMedications to missed-med counts, emitting only entries with missed doses. */
class MissedMedsMapCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Missed count is planned minus taken: planned 3, taken 1 gives MonthDayEvent(2,
        // MISSED_MED). Planned 2, taken 2 gives 0, and more taken than planned gives a negative
        // count; the filter drops both.
        val missedCountMap = (value as Map<Any?, DailyPlannedMedications>)
            .mapValues { (_, planned) -> planned.planned - planned.taken }
            .filter { (_, missed) -> missed > 0 }
            .mapValues { (_, missed) -> MonthDayEvent(missed, MonthDayEventType.MISSED_MED) }
        downstream.emit(missedCountMap.toPersistentMap())
    }
}
