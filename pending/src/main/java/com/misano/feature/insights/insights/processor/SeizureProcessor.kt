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
class SeizureProcessor(
    private val store: LastEventUseCase,
    private val cycleCalculator: SeizureDetailCardProvider,
    private val eventProcessor: EventInsightProcessor,
    val reportCardProcessor: LastEventReportCardBuilder,
    private val reportProcessor: SeizureReportProcessor,
    private val cycleProcessor: SeizureDetailsCardProcessor,
    private val dayProcessor: DayNightInsightProcessor,
    private val summaryProcessor: InsightCardMapper,
    private val totalsProcessor: TotalsGraphProcessor,
    private val cycleSelectionSettings: CycleSegmentPreferenceProvider,
    private val settings: LastThirtyDaysUseCase
    ) {
    /**
     * This [Flow] provides a stream of [SeizureEvent] data and maps that to a [Flow] of [ReportCardState]
     */
    suspend fun reportCard(): Flow<Pair<Temporal.DateTime, ReportCardState>?> {
        // The first list element is treated as the latest seizure. Changes that keep the same
        // first element do not rebuild the card.
        return store(SeizureEvent::class)
            .distinctUntilChangedBy { it.firstOrNull() }
            .flatMapLatest { seizureEvents ->
                val lastSeizure = seizureEvents.firstOrNull()
                // With no seizures, a single null is emitted so consumers can drop the card.
                if (lastSeizure == null) {
                    flowOf(null)
                } else {
                    // When the latest seizure changes, flatMapLatest cancels collection of the
                    // previous seizure's data ranges.
                    flow<Pair<Temporal.DateTime, ReportCardState>?> {
                        reportProcessor.getDataRanges(lastSeizure)
                            .collect(SeizureCardMapper(this, lastSeizure, this@SeizureProcessor))
                    }
                }
            }
    }

    /**
     * Provides the seizure insight state for the logged [SeizureEvent]s
     */
    suspend fun subscribe(): Flow<SeizureInsightState> {
        Timber.d("Initializing SeizureProcessor")
        // The same de-duplication applies here. Edits to events other than the first leave the
        // summary unchanged until the first event differs.
        return store(SeizureEvent::class)
            .distinctUntilChangedBy { it.firstOrNull() }
            .flatMapLatest { seizureEvents ->
                summaryProcessor.subscribe(seizureEvents)
            }
    }
}
