package com.misano.feature.insights.insights.processor

import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.DataRanges
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds the steps report card for each DataRanges update and emits the card on its own, without
 * an event time.
 */
internal class HealthDataCardCollector(private val downstream: FlowCollector<Any?>,private val processor: HealthDataProcessor):
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not DataRanges, including null, fails this cast with a
        // ClassCastException.
        val state = value as DataRanges<*>
        // Yesterday's steps and the daily average of the last thirty days against the thirty
        // before; the selectors read the steps events' dates and values.
        val card = processor.reportCardSeizureProcessor.buildCard(
            lastThirtyDaysEvents = state,
            title = R.string.insights_health_data_last_step,
            content = R.string.insights_health_data_step_summary_last,
            noEvent = R.string.insights_health_data_step_summary_zero,
            decrease = R.string.insights_health_data_step_summary_full,
            same = R.string.insights_health_data_step_summary_full,
            increase = R.string.insights_health_data_step_summary_full,
            noData = R.string.insights_health_data_step_summary_zero,
            dateSelector = { FieldSelector.FIRST(it) as ZonedDateTime },
            countSelector = { FieldSelector.SECOND(it) as Int }
        )
        downstream.emit(card)
    }

}
