package com.misano.epsy.ui.viewmodel.restricted.main

import android.content.Context
import com.misano.epsy.ui.timeline.TodayData
import com.misano.epsy.ui.view.TimelineItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts each upstream value into a fully built, ordered timeline list for the downstream
 * collector.
 */
internal class DailyTimelineCollector<T>(
    private val collector: FlowCollector<ArrayList<TimelineItem>>,
    private val model: TimelineViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Throws ClassCastException if a value is not TodayData, so T must be TodayData in
        // practice.
        value as TodayData

        /* Create the timeline result */
        val timeline = ArrayList<TimelineItem>()

        /* Add step data to the timeline */
        val withSteps = model.addStepData(timeline)

        /* Add medication data to the timeline */
        val withMedications = model.addMedicationData(model.getApplication<android.app.Application>() as Context, withSteps, value)

        /* Add event data to the timeline */
        val withEvents = model.addEventData(model.getApplication<android.app.Application>() as Context, withMedications, value)

        /* Order the timeline */
        val ordered = model.orderTimeline(withEvents)

        /* Pair medication events with their scheduled times*/
        val paired = model.pairMedicationEventsWithSchedule(ordered)

        /* Detect and pair any stacks */
        val stacked = model.detectPotentialStacks(model.getApplication<android.app.Application>() as Context, paired, value)

        /* Order the timeline one last time */
        val finalTimeline = model.orderTimeline(stacked)

        /* Emit the new timeline */
        collector.emit(finalTimeline)
    }
}
