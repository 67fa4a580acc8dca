package com.misano.feature.insights.insights.processor

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.misano.feature.insights.insights.core.CycleSegmentPreferenceProvider
import com.misano.feature.insights.insights.core.LastEventUseCase
import com.misano.feature.insights.insights.core.LastThirtyDaysUseCase
import com.misano.feature.insights.insights.core.SeizureDetailCardProvider
import com.misano.feature.insights.insights.processor.subprocessor.DayNightInsightProcessor
import com.misano.feature.insights.insights.processor.subprocessor.EventInsightProcessor
import com.misano.feature.insights.insights.processor.subprocessor.InsightCardMapper
import com.misano.feature.insights.insights.processor.subprocessor.SeizureDetailsCardProcessor
import com.misano.feature.insights.insights.processor.subprocessor.TotalsGraphProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.SeizureReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.LastEventReportCardBuilder
import com.misano.feature.insights.insights.ui.ReportCardState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

/**
 * Aggregates [SeizureEvent] information and builds [ReportCardState]s describing the last seizure.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class SeizureProcessor(
    private val store: LastEventUseCase,
    internal val cycleCalculator: SeizureDetailCardProvider,
    internal val eventProcessor: EventInsightProcessor,
    val reportCardProcessor: LastEventReportCardBuilder,
    val reportProcessor: SeizureReportProcessor,
    internal val cycleProcessor: SeizureDetailsCardProcessor,
    internal val dayProcessor: DayNightInsightProcessor,
    internal val summaryProcessor: InsightCardMapper,
    internal val totalsProcessor: TotalsGraphProcessor,
    internal val cycleSelectionSettings: CycleSegmentPreferenceProvider,
    internal val settings: LastThirtyDaysUseCase
    ) {
    /**
     * This [Flow] provides a stream of [SeizureEvent] data and maps that to a [Flow] of [ReportCardState]
     */
    suspend fun reportCard(): Flow<Pair<Temporal.DateTime, ReportCardState>?> {
        // The latest seizure drives the card. Emissions that keep the same latest seizure do not
        // rebuild the card.
        return (store(SeizureEvent::class) as Flow<SeizureEvent?>)
            .distinctUntilChangedBy { it }
            .flatMapLatest { lastSeizure ->
                // With no seizures, a single null is emitted so consumers can drop the card.
                if (lastSeizure == null) {
                    flowOf(null)
                } else {
                    // When the latest seizure changes, flatMapLatest cancels collection of the
                    // previous seizure's data ranges.
                    flow<Pair<Temporal.DateTime, ReportCardState>?> {
                        settings(SeizureEvent::class)
                            .collect(SeizureCardMapper(this, lastSeizure, this@SeizureProcessor))
                    }
                }
            }
    }

    /**
     * Provides the seizure insight state for the logged [SeizureEvent]s
     */
    suspend fun subscribe(): Flow<Any?> {
        Timber.d("Initializing SeizureProcessor")
        // The same de-duplication applies here. Edits to events other than the latest leave the
        // summary unchanged until the latest event differs.
        return (store(SeizureEvent::class) as Flow<SeizureEvent?>)
            .distinctUntilChangedBy { it }
            .flatMapLatest { lastSeizure ->
                flow { collectSubscription(this, lastSeizure) }
            }
    }
}
