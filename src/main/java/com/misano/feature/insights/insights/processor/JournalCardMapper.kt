/*
 * Turns a collector of dated report cards into a collector of journal data ranges. Each ranges
 * value it receives becomes a report card through JournalProcessor.getReportCard, and that card is
 * forwarded paired with the fixed journal event's timestamp.
 */
package com.misano.feature.insights.insights.processor

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.misano.feature.insights.insights.core.DataRanges
import com.misano.feature.insights.insights.ui.ReportCardState
import kotlinx.coroutines.flow.FlowCollector

internal class JournalCardMapper(
    private val collector: FlowCollector<Pair<Temporal.DateTime, ReportCardState>?>,
    private val journalEvent: JournalEvent?,
    private val journalProcessor: JournalProcessor,
) : FlowCollector<DataRanges<JournalEvent>> {
    override suspend fun emit(value: DataRanges<JournalEvent>) {
        collector.emit(
            Pair(
                journalEvent!!.eventAt,
                JournalProcessor.getReportCard(
                    journalProcessor,
                    journalEvent,
                    value
                )
            )
        )
    }
}
