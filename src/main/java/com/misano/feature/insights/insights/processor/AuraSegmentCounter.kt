/*
 * Counts aura events per cycle segment across the given menstruation periods, after filtering
 * auras by a cutoff derived from the earliest period start, and hands the actual tallying to
 * CycleSegmentCounter.countEventsBySegment.
 */
package com.misano.feature.insights.insights.processor

import com.amplifyframework.datastore.generated.model.AuraEvent
import com.misano.core.ext.localZonedDateTime
import com.misano.feature.insights.insights.core.CycleSegment
import com.misano.feature.insights.insights.core.CycleSegmentCounter
import health.events.MenstruationPeriod

internal class AuraSegmentCounter(private val processor: MenstruationLinesCardProcessor) {
    operator fun invoke(
        periods: List<MenstruationPeriod>,
        auras: List<AuraEvent>
    ): Map<CycleSegment, Int> {
        // With no periods, minByOrNull yields null and an empty map is returned before any aura is
        // examined.
        val earliestStart = periods.minByOrNull { it.start }?.start ?: return emptyMap()
        // Only auras from one week before the earliest period onwards are counted.
        val oneWeekBefore = earliestStart.minusWeeks(1)
        val filteredAuras = auras.filter { it.eventAt.localZonedDateTime >= oneWeekBefore }
        // The selector casts each event back to AuraEvent to read its local event time.
        return CycleSegmentCounter.countEventsBySegment(periods, filteredAuras) { aura ->
            (aura as AuraEvent).eventAt.localZonedDateTime
        }
    }
}
