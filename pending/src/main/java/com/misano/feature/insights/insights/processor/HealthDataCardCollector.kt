package com.misano.feature.insights.insights.processor

import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.DataRanges
import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds the seizure report card for each DataRanges update and emits the card on its own, without
 * an event time.
 */
class HealthDataCardCollector(private val downstream: FlowCollector<Any?>,private val processor: HealthDataProcessor):
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not DataRanges, including null, fails this cast with a
        // ClassCastException.
        val state = value as DataRanges
        // Selectors FIRST and SECOND pick the seizure fields. HealthDataSecondCardCollector uses
        // THIRD and FOURTH with the same builder.
        val card = processor.reportCardSeizureProcessor.buildCard(
            value = state,
            averageTitle = R.string.insights_label_median_seizures,
            totalTitle = R.string.insights_label_total_seizures,
            averageLabel = R.string.insights_label_seizures,
            totalLabel = R.string.insights_label_total,
            averageLabelThreeLeft = R.string.insights_label_days_since_last_seizure,
            averageLabelThreeRight = R.string.insights_label_average_duration_sec,
            averageLabelFourLeft = R.string.insights_label_days_free_of_seizure,
            averageTypeLeft = FieldSelector.FIRST,
            averageTypeRight = FieldSelector.SECOND
        )
        downstream.emit(card)
    }

}
