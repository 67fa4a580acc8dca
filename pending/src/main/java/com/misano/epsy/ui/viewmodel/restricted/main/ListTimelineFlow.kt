/*
 * Exposes an untyped upstream flow as list-only timeline data, collecting upstream once per
 * collect through a new ListTimelineCollector.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import com.misano.epsy.ui.timeline.TimelineData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListTimelineFlow(private val upstream: Flow<Any?>) :
    Flow<TimelineData> {
    override suspend fun collect(collector: FlowCollector<TimelineData>) {
        upstream.collect(ListTimelineCollector(collector))
    }
}
