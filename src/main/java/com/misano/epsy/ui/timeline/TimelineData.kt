/*
 * Pairs today's timeline items with calendar view data; either part may be null.
 */
package com.misano.epsy.ui.timeline

import com.misano.epsy.ui.view.CalendarViewData
import com.misano.epsy.ui.view.TimelineItem

data class TimelineData(
    val todayData: List<TimelineItem>?,
    val calendarViewData: CalendarViewData?
)
