/*
 * Turns each untyped upstream value into timeline data for the calendar view by casting it to
 * calendar view data and leaving the list part null.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import com.misano.epsy.ui.timeline.TimelineData
import com.misano.epsy.ui.view.CalendarViewData
import kotlinx.coroutines.flow.FlowCollector

class CalendarTimelineCollector(private val downstream: FlowCollector<TimelineData>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(TimelineData(null, value as CalendarViewData))
    }
}
