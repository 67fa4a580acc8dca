/*
 * Finds the longest gap, in whole days, between consecutive aura or seizure events, read from the
 * first emission of the accessor's flow. The reified type picks the event stream, and any other
 * type throws.
 */
package com.misano.feature.insights.insights.core

import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.amplifyframework.datastore.generated.model.SeizureEvent
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.firstOrNull

class LongestStreakUseCase(
    internal val dayGapSource: EventAccessor,
) {
    internal suspend inline operator fun <reified T: Model> invoke():Int {
        return when (T::class) {
            // A flow that ends without emitting gives an empty list, so the result is 0.
            AuraEvent::class -> maxDayGap(dayGapSource.allAuraEvents().firstOrNull()?.map { it.eventAt } ?: emptyList())
            SeizureEvent::class -> maxDayGap(dayGapSource.allSeizureEvents().firstOrNull()?.map { it.eventAt } ?: emptyList())
            else -> error("Unexpected type of T ${T::class} passed to LastThirtyDaysTotalUseCase")
        }
    }

    // Largest number of whole days between two consecutive events.
    fun maxDayGap(dates: List<Temporal.DateTime>): Int {
        // Each timestamp becomes whole days since the epoch, rounded down, then sorted so
        // unordered input still works.
        val days = dates.map { TimeUnit.MILLISECONDS.toDays(it.toDate().time) }.sorted()
        // For days 3, 10 and 12 the gaps are 7 and 2, so 7 is returned; fewer than two events give
        // 0.
        return days.zipWithNext { previous, next -> (next - previous).toInt() }.maxOrNull() ?: 0
    }
}
