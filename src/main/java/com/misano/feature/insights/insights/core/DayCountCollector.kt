/*
 * Turns each emitted event list into a per-day count map between a start and an end date and sends
 * it downstream. mapEachDay seeds the day keys with zero. Each event's timestamp is matched to a
 * key by year and day of year. Unmatched events are only logged, with the time frame and target
 * time.
 */
package com.misano.feature.insights.insights.core

import com.misano.core.ext.mapEachDay
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class DayCountCollector(
    val downstream: FlowCollector<Any>,
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime,
    val timestampMapper: (Any?) -> ZonedDateTime,
    val timeFrame: TimeFrame,
    val targetTime: ZonedDateTime
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        (value as List<*>).let { events ->
            (mapEachDay(
                startDate,
                endDate,
                0
            ) as Map<ZonedDateTime, Int>).toMutableMap().let { daysKeys ->
                events.map(timestampMapper).forEach { eventTimestamp ->
                    daysKeys.keys.firstOrNull {
                        // The year and the day of year are both compared.
                        it.year == eventTimestamp.year && it.dayOfYear == eventTimestamp.dayOfYear
                    }?.also {
                        // Counts build up in a mutable copy, so each emitted list gets a fresh map
                        // starting from zero.
                        daysKeys[it] = daysKeys.getValue(it) + 1
                    } ?: run {
                        Timber.d(
                            "EventsForUseCase no key found :: {" +
                                "timeFrame: $timeFrame, " +
                                "targetTime: $targetTime, " +
                                "eventDayOfYear: ${eventTimestamp.dayOfYear}, " +
                                "daysKeys: ${daysKeys.keys}}"
                        )
                    }
                }

                downstream.emit(daysKeys.toMap())
            }
        }
    }
}
