/*
 * Exposes an untyped upstream flow as timeline data for the calendar; each collect collects
 * upstream once through a new CalendarTimelineCollector.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import com.misano.epsy.ui.timeline.TimelineData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CalendarTimelineFlow(private val upstream: Flow<Any?>) :
    Flow<TimelineData> {
    override suspend fun collect(collector: FlowCollector<TimelineData>) {
        upstream.collect(CalendarTimelineCollector(collector))
    }
}
