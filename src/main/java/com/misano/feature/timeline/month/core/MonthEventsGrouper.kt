/*
 * Groups each emitted batch of models by calendar day and passes on one count per day, each tagged
 * with the same event type given at construction. The selector decides which timestamp puts a
 * model on a day.
 */
package com.misano.feature.timeline.month.core

import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.temporal.Temporal
import com.misano.core.ext.asLocalDate
import com.misano.feature.timeline.month.MonthDayEvent
import com.misano.feature.timeline.month.MonthDayEventType
import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector

class MonthEventsGrouper(
    private val collector: FlowCollector<Map<LocalDate, MonthDayEvent>>,
    private val dateSelector: (event: Model) -> Temporal.DateTime,
    private val eventType: MonthDayEventType
) : FlowCollector<List<Model>> {
    override suspend fun emit(value: List<Model>) {
        val groupedEvents: Map<LocalDate, List<Model>> =
            value.groupBy { event: Model ->
                val instant = dateSelector(event)
                // Models with different times on the same date share one key.
                instant.asLocalDate()
            }
        // Only days with at least one model appear, and an empty batch emits an empty map. For
        // example, three models on one date give count 3 for that day.
        collector.emit(
            groupedEvents.mapValues { (_, takenMedEvents) ->
                MonthDayEvent(
                    count = takenMedEvents.size,
                    type = eventType
                )
            }
        )
    }
}
