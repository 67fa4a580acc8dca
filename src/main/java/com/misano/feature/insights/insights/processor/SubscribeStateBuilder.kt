/*
 * Builds the populated reasons state for one journal event from a data-ranges profile and an
 * already built totals graph. The graph is passed through unchanged. The report card comes from
 * JournalProcessor.getReportCard, and the reasons card comes from the processor's event
 * subprocessor.
 */
package com.misano.feature.insights.insights.processor

import com.amplifyframework.datastore.generated.model.JournalEvent
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.insights.core.DataRanges
import com.misano.feature.insights.insights.ui.PopulatedReasonsState
import com.misano.feature.insights.insights.ui.TotalsGraphState
import timber.log.Timber

internal class SubscribeStateBuilder(
    private val processor: JournalProcessor,
    private val event: JournalEvent
) {
    /**
     * Called once per profile and graph pair, so both cards are recomputed from scratch each time.
     * Only the processor and event carry over between calls.
     */
    operator fun invoke(
        profile: DataRanges<JournalEvent>,
        graph: TotalsGraphState
    ): PopulatedReasonsState {
        Timber.v("JournalProcessor building JournalState")
        val summary = JournalProcessor.getReportCard(processor, event, profile)
        val subprocessor = processor.eventSubprocessor
        // The lines card counts the reasons of every journal event in the data ranges, labelled by
        // each reason's label, not just the current one.
        val linesCard = subprocessor.buildCards(
            profile,
            InsightType.Journal,
            EventFieldSelector(15),
            EventFieldSelector(16)
        )

        // Each field is taken from this call's inputs, so no earlier result leaks into the state.
        return PopulatedReasonsState(
            totalsGraphState = graph,
            reportCardState = summary,
            reasonsCardState = linesCard,
        )
    }
}
