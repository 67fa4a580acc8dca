package com.misano.feature.timeline.day.ui

import com.misano.feature.timeline.TimelineView
import com.misano.feature.timeline.day.DayItem
import com.misano.feature.timeline.day.MedicationEvent2
import kotlin.collections.ArrayList
import kotlin.collections.map

class DayItemDetailHandler(
    val timeline: TimelineView,
    val state: DayItem,
    val kind: Int,
) :
    (Any?) -> Any {

    override fun invoke(item: Any?): Any {
        // item is only type-checked here. The target comes from state, which is fixed at
        // construction.
        item as DayItem
        when (kind) {
            0 -> {
                timeline.showEvent(state.key)
            }
            else -> {
                // Any kind other than 0 needs state to be a MedicationEvent2.
                val medEvent = state as MedicationEvent2
                // Both lists keep pair order, so (a, x), (b, y) gives [a, b] and [x, y].
                val names = ArrayList(medEvent.medAndTimeIds.map { it.first as String })
                val timeTags = ArrayList(medEvent.medAndTimeIds.map { it.second as String })
                timeline.showTimeline(
                    names,
                    timeTags,
                    medEvent.medEventsIds,
                    medEvent.timeStamp,
                )
            }
        }
        return Unit
    }
}
