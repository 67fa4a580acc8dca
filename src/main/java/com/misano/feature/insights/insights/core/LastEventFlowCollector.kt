/*
 * Turns each incoming event list into one nullable event for the downstream collector, so every
 * list yields exactly one emission.
 */
package com.misano.feature.insights.insights.core

import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.temporal.Temporal
import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.toTemporalDateTime
import kotlinx.coroutines.flow.FlowCollector

// Emits the latest event of each list that happened before now, or null when there is none.
class LastEventFlowCollector<T : Model>(
    private val downstream: FlowCollector<T?>,
    private val selector: (T) -> Temporal.DateTime,
    private val timeFormatter: TimeFormatter
) : FlowCollector<List<T>> {

    override suspend fun emit(value: List<T>) {
        // Scanning from the end returns the last qualifying element in list order, so it is the
        // latest only if lists arrive oldest first; an empty list emits null.
        val lastEventOrNull = value
            .reversed()
            .firstOrNull {
                val dateTime = selector(it)
                val now = TimeFormatter.now().toTemporalDateTime()
                // Strictly before, so an event stamped exactly now is skipped.
                dateTime.toDate().before(now.toDate())
            }

        downstream.emit(lastEventOrNull)
    }
}
