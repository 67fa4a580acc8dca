package com.misano.feature.timeline

import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that contains the logic to determine if a given day is outdated.
 *
 * A missing date counts as outdated.
 *
 * @param downStream Flow collector that handles the current value.
 */
class OutdatedDayCollector(private val downStream: FlowCollector<Boolean>) : FlowCollector<ZonedDateTime?> {
    override suspend fun emit(value: ZonedDateTime?) {
        // Whole elapsed days are counted and truncated, so a date 23 hours ago gives 0 and is not
        // outdated. A future date gives a negative count and is also not outdated.
        downStream.emit(
            value == null || value.until(ZonedDateTime.now(), ChronoUnit.DAYS) > 0
        )
    }

}
