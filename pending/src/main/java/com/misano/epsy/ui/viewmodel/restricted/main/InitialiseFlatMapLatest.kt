/*
 * For each date-range update, picks which view-model stream feeds the timeline: the current day's
 * rows in daily mode, or the given month's calendar data in monthly mode.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import com.misano.epsy.ui.timeline.TimelineData
import com.misano.epsy.ui.timeline.TimelineDateRange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import timber.log.Timber

class InitialiseFlatMapLatest(private val viewModel: TimelineViewModel, private val activeUserId: String) {

    // Daily mode feeds the list view, monthly mode feeds the calendar view.
    suspend operator fun invoke(collector: FlowCollector<TimelineData>, value: TimelineDateRange) {
        Timber.d("Date ranges changed")

        val flow: Flow<TimelineData> = when (value.displayMode) {
            TimelineViewModel.DisplayMode.DAILY -> {
                // Daily mode ignores value.currentDate; only the user id selects the day stream.
                ListTimelineFlow(viewModel.observeCurrentDay(activeUserId))
            }
            TimelineViewModel.DisplayMode.MONTHLY -> {
                CalendarTimelineFlow(viewModel.observeMonth(value.currentDate, activeUserId))
            }
        }
        // emitAll suspends for as long as the chosen flow keeps emitting, so this call returns
        // only when that flow completes or the caller is cancelled.
        collector.emitAll(flow)
    }

}
