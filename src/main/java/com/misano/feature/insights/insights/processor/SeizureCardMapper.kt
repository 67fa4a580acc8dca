/*
 * Builds a last-seizure report card from each DataRanges emission for one fixed seizure. It passes
 * the card upstream, paired with that seizure's eventAt.
 */
package com.misano.feature.insights.insights.processor

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.DataRanges
import com.misano.feature.insights.insights.ui.ReportCardState
import kotlinx.coroutines.flow.FlowCollector

internal class SeizureCardMapper(private val parent: FlowCollector<Pair<Temporal.DateTime, ReportCardState>?>,
                        val seizureEvent: SeizureEvent,
                        private val seizureProcessor: SeizureProcessor) : FlowCollector<DataRanges<SeizureEvent>> {

    /**
     * Every emission builds a fresh card. The paired date never changes, because seizureEvent is
     * fixed for the lifetime of this mapper.
     */
    override suspend fun emit(value: DataRanges<SeizureEvent>) {
        val dateTime = seizureEvent.eventAt
        // The three title resources are passed in order, and the final lambda picks the date the
        // card shows.
        val card = seizureProcessor.reportCardProcessor(
            seizureEvent,
            value,
            R.string.last_seizure_lines_card_title_1,
            R.string.last_seizure_lines_card_title_2,
            R.string.last_seizure_lines_card_title_3,
            null,
            { (it as SeizureEvent).eventAt })

        // The Pair is sent even if the builder returns a card for unchanged data, so the parent
        // sees one pair per emission.
        parent.emit(Pair(dateTime, card))
    }
}
