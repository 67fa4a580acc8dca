/*
 * Adapts a flow of TodayData into a flow of timeline lists. Each collect call wraps the downstream
 * collector in a new DailyTimelineCollector and collects upstream through it.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import com.misano.epsy.ui.timeline.TodayData
import com.misano.epsy.ui.view.TimelineItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class DailyTimelineFlow(
    private val flow: Flow<TodayData>,
    private val model: TimelineViewModel
) : Flow<ArrayList<TimelineItem>> {

    override suspend fun collect(collector: FlowCollector<ArrayList<TimelineItem>>) {
        flow.collect(DailyTimelineCollector(collector, model))
    }
}
