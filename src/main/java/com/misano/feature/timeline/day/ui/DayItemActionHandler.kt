package com.misano.feature.timeline.day.ui

import com.misano.feature.timeline.TimelineView
import com.misano.feature.timeline.day.DayItem

/**
 * Kinds 0 to 4 each map to one timeline action, and any other kind shows details. item must be a
 * DayItem, or the cast throws.
 */
class DayItemActionHandler(val timeline: TimelineView, val kind: Int) :
    (Any?) -> Any {

    override fun invoke(item: Any?): Any {
        val data = item as DayItem
        when (kind) {
            0 -> {
                timeline.showSeizure(data.key)
            }
            1 -> {
                timeline.showMedication(data.key)
            }
            2 -> {
                timeline.showSymptom(data.key)
            }
            3 -> {
                timeline.showNote(data.key)
            }
            4 -> {
                timeline.showEvent(data.key)
            }
            else -> {
                timeline.showDetails(data.key)
            }
        }
        return Unit
    }
}
