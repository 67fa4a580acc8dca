/*
 * Turns each untyped upstream value into list-view timeline data by casting it to a row list and
 * leaving calendar data null.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import com.misano.epsy.ui.timeline.TimelineData
import kotlinx.coroutines.flow.FlowCollector

class ListTimelineCollector(private val downstream: FlowCollector<TimelineData>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(TimelineData(value as List<TimelineRowData>, null))
    }
}
