/*
 * Turns each DataRanges update into an aura report card and emits it downstream in a pair with the
 * event's eventAt. The card is the raw buildCard result, not a wrapped state.
 */
package com.misano.feature.insights.insights.processor

import com.amplifyframework.datastore.generated.model.AuraEvent
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.DataRanges
import kotlinx.coroutines.flow.FlowCollector

class AuraReportCardCollector(private val downstream: FlowCollector<Any?>,private val event: AuraEvent,private val processor: AuraProcessor) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not DataRanges fails here with a ClassCastException.
        val state = value as DataRanges
        val card = processor.reportCardProcessor.buildCard(
            event,
            state,
            R.string.insights_label_median_auras,
            R.string.insights_label_total_auras,
            R.string.insights_label_aura_start_time,
            filterPredicate = null,
            categoryMapper = { it.startedAt }
        )

        downstream.emit(Pair(event.eventAt,card))
    }

}
