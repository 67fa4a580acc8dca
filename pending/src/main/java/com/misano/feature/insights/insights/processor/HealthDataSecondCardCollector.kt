package com.misano.feature.insights.insights.processor

import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.DataRanges
import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds the aura report card from the same builder as the seizure card and emits the card on its
 * own.
 */
class HealthDataSecondCardCollector(private val downstream: FlowCollector<Any?>,private val processor: HealthDataProcessor):
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not DataRanges, including null, fails this cast with a
        // ClassCastException.
        val state = value as DataRanges
        // THIRD and FOURTH select the aura fields. Reusing FIRST and SECOND would show seizure
        // figures under aura labels.
        val card = processor.reportCardSeizureProcessor.buildCard(
            value = state,
            averageTitle = R.string.insights_label_report_median_auras,
            totalTitle = R.string.insights_label_report_total_auras,
            averageLabel = R.string.insights_label_auras,
            totalLabel = R.string.insights_label_report_aura_total,
            averageLabelThreeLeft = R.string.insights_label_days_since_last_aura,
            averageLabelThreeRight = R.string.insights_label_report_aura_average_duration_sec,
            averageLabelFourLeft = R.string.insights_label_days_free_of_auras,
            averageTypeLeft = FieldSelector.THIRD,
            averageTypeRight = FieldSelector.FOURTH
        )
        downstream.emit(card)
    }

}
