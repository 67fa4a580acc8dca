/*
 * Maps the current journal event to a flow of insight detail routes. With no event,
 * EmptyInsightState is emitted once. With an event, the processor's journal profile and formatted
 * totals graph are combined into a populated state. That state is rebuilt each time either source
 * updates, and the resulting flow is forwarded into the caller's collector.
 */
package com.misano.feature.insights.insights.processor

import com.amplifyframework.datastore.generated.model.JournalEvent
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.ui.EmptyInsightState
import com.misano.feature.insights.insights.ui.InsightsDetailsRoute
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

internal class SubscribeFlatMapLatest(
    private val processor: JournalProcessor
) {

    suspend operator fun invoke(
        collector: FlowCollector<InsightsDetailsRoute>,
        currEvent: JournalEvent?
    ) {
        Timber.v("JournalProcessor new journal entry [$currEvent]")
        val stateFlow = if (currEvent == null) {
            Timber.v("JournalProcessor emitting empty state")
            flowOf<InsightsDetailsRoute>(EmptyInsightState)
        } else {
            // combine emits nothing until both sources have produced a value. After that, each new
            // value from either side is paired with the latest value from the other and passed to
            // a builder bound to this event.
            combine(
                processor.profileStore(JournalEvent::class),
                processor.eventFormatter(
                    InsightType.Journal, JournalEvent::class, R.plurals.insights_empty_description
                ),
                SubscribeStateBuilder(processor, currEvent)::invoke
            )
        }
        // Suspends while the chosen flow stays active.
        collector.emitAll(stateFlow)
    }
}
