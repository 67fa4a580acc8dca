/*
 * Sorts timeline items by eventDateTime, earliest first. Equal times compare as 0, so a stable
 * sort keeps such items in their existing relative order.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import com.misano.epsy.ui.view.TimelineItem

internal object EventDateTimeOrder : Comparator<TimelineItem> {
    override fun compare(firstItem: TimelineItem, secondItem: TimelineItem): Int {
        val firstDateTime = firstItem.eventDateTime
        val secondDateTime = secondItem.eventDateTime

        return when {
            firstDateTime == secondDateTime -> 0
            firstDateTime.before(secondDateTime) -> -1
            else -> 1
        }
    }
}
