/*
 * Turns the current journal event into a stream of home insight states. A null event gives a
 * single null state. Otherwise, the processor's observed journal data ranges are turned into a
 * summary for that event. Whichever flow is chosen is forwarded into the given collector.
 */
package com.misano.feature.insights.insights.processor

import com.amplifyframework.datastore.generated.model.JournalEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

internal class ReportCardFlatMapLatest(
    private val processor: JournalProcessor
) {
    suspend operator fun invoke(
        collector: FlowCollector<HomeInsightState?>,
        currEvent: JournalEvent?
    ) {
        Timber.v("JournalProcessor new journal entry [$currEvent]")
        // A null event returns early with one null emission, so the profile store is never
        // observed.
        val stateFlow = if (currEvent == null) {
            Timber.v("JournalProcessor emitting empty state")
            flowOf<HomeInsightState?>(null)
        } else {
            val allDataRangesFlow = processor.profileStore.observeDataRanges(JournalEvent::class)
            allDataRangesFlow.dataRangesToSummary(processor, currEvent)
        }
        // emitAll suspends until the chosen flow completes or the call is cancelled.
        collector.emitAll(stateFlow)
    }
}
