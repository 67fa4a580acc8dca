/*
 * Counts seizure events per cycle segment across the given menstruation periods, after filtering
 * seizures by a cutoff derived from the earliest period start, and delegates the per-segment
 * tallying to CycleSegmentCounter.countEventsBySegment.
 */
package com.misano.feature.insights.insights.processor

import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.misano.core.ext.localZonedDateTime
import com.misano.feature.insights.insights.core.CycleSegment
import com.misano.feature.insights.insights.core.CycleSegmentCounter
import health.events.MenstruationPeriod

internal class SeizureSegmentCounter(private val processor: MenstruationLinesCardProcessor) {
    operator fun invoke(
        periods: List<MenstruationPeriod>,
        seizures: List<SeizureEvent>
    ): Map<CycleSegment, Int> {
        // With no periods, minByOrNull yields null, so an empty map is returned without counting.
        val earliestStart = periods.minByOrNull { it.start }?.start ?: return emptyMap()
        // Only seizures from one week before the earliest period onwards are counted.
        val oneWeekBefore = earliestStart.minusWeeks(1)
        val filteredSeizures = seizures.filter { it.eventAt.localZonedDateTime >= oneWeekBefore }
        // The selector casts back to SeizureEvent so the counter can read each event's local time.
        return CycleSegmentCounter.countEventsBySegment(
            periods,
            filteredSeizures
        ) { seizure -> (seizure as SeizureEvent).eventAt.localZonedDateTime }
    }
}
