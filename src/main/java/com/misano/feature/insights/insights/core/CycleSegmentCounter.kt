/*
 * Sorts timestamped events into cycle segments relative to menstruation periods and counts them.
 * Each event's time comes from the caller's extractor, and the first segment whose check matches,
 * tried in priority order, gets the count.
 */
package com.misano.feature.insights.insights.core

import health.events.MenstruationPeriod
import java.time.ZonedDateTime

object CycleSegmentCounter {
    fun countEventsBySegment(
        menstruationPeriods: List<MenstruationPeriod>,
        events: List<*>,
        dateTimeExtractor: (Any?) -> ZonedDateTime
    ): LinkedHashMap<CycleSegment, Int> {

        // All five segments start at zero in this order, so every key is present even with no
        // events.
        val segmentCounts = linkedMapOf(
            CycleSegment.During to 0, CycleSegment.OneWeekBefore to 0,
            CycleSegment.OneWeekAfter to 0, CycleSegment.TwoWeeksAfter to 0,
            CycleSegment.Other to 0
        )
        val eventLocalDateTimes = events.map { dateTimeExtractor(it) }
        eventLocalDateTimes.forEach { eventTime ->
            val cycleSegment = when {
                // The first match wins, so an event inside one period and also before another
                // counts as During.
                menstruationPeriods.any { eventTime.isAfter(it.start) && eventTime.isBefore(it.end) } ->
                    CycleSegment.During
                menstruationPeriods.any { eventTime.isBefore(it.start.minusWeeks(0)) &&
                        eventTime.isAfter(it.start.minusWeeks(1))
                } -> CycleSegment.OneWeekBefore
                isWithinWeeksAfter(menstruationPeriods, eventTime, 1) -> CycleSegment.OneWeekAfter
                isWithinWeeksAfter(menstruationPeriods, eventTime, 2) -> CycleSegment.TwoWeeksAfter
                else -> CycleSegment.Other
            }
            segmentCounts.merge(cycleSegment, 1, Int::plus)
        }
        return segmentCounts
    }

    /**
     * Week n is the open interval from end plus n-1 weeks to end plus n weeks; for n = 2 that is
     * strictly between 7 and 14 days after a period ends.
     */
    fun isWithinWeeksAfter(
        menstruationPeriods: List<MenstruationPeriod>,
        eventTime: ZonedDateTime,
        week: Long
    ): Boolean {
        return menstruationPeriods.any {
            eventTime.isAfter(it.end.plusWeeks(week - 1)) &&
                eventTime.isBefore(it.end.plusWeeks(week))
        }
    }

}
