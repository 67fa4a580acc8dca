package com.misano.feature.insights.insights.processor

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.AuraEvent
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.LastEventUseCase
import com.misano.feature.insights.insights.core.LastThirtyDaysUseCase
import com.misano.feature.insights.insights.core.SideEffectCauseCardProvider
import com.misano.feature.insights.insights.processor.subprocessor.TotalsGraphProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.SideEffectReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.LastEventReportCardBuilder
import com.misano.feature.insights.insights.ui.PopulatedDurationDayNightState
import com.misano.feature.insights.insights.ui.ReportCardState
import com.misano.feature.insights.insights.processor.subprocessor.SideEffectInsightBuilder
import com.misano.feature.insights.insights.processor.subprocessor.SideEffectInsightsBuilder
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * Builds the aura insights screen state from the latest aura event, plus the aura config, totals
 * and day/night state.
 */
class AuraProcessor @Inject constructor(
    private val eventSource: LastEventUseCase,
    private val settings: LastThirtyDaysUseCase,
    private val subprocessor: TotalsGraphProcessor,
    private val reportCardProcessor: LastEventReportCardBuilder,
    private val reportMapper: SideEffectInsightsBuilder,
    private val eventProcessor: SideEffectInsightBuilder,
    private val subprocessorD: SideEffectCauseCardProvider,
    private val tracker: SideEffectReportProcessor
) {
    /**
     * Emits AuraEmptyState while there is no aura event. Otherwise it emits a
     * PopulatedDurationDayNightState that is rebuilt whenever any of its inputs change.
     */
    suspend fun subscribe(): Flow<AuraState?> {
        Timber.v("Initializing AuraProcessor")
        val auraFlow = eventSource.invoke(AuraEvent::class)

        // flatMapLatest cancels the previous inner combine whenever a new value arrives, so state
        // for an older aura is never emitted. There is no distinctUntilChangedBy here, so every
        // upstream emission restarts the inner flows.
        return auraFlow.flatMapLatest {
            Timber.v("AuraProcessor new aura [$it]")

            // A null event means no aura is available. The whole state collapses to the empty
            // state rather than a card with blank values.
            if (it == null) {
                Timber.v("AuraProcessor emitting empty state")
                return@flatMapLatest flowOf(AuraEmptyState)
            }

            val settingsFlow = settings.invoke(AuraEvent::class)
            val eventFlow = subprocessor.observeTotals(
                InsightType.Aura,
                AuraEvent::class,
                com.misano.feature.insights.R.string.collections_aura_title
            )

            // combine emits nothing until settings, totals and day/night state have each emitted
            // at least once. After that, any single change rebuilds the full state.
            val auraEventFlow =
                combine(
                    settingsFlow,
                    eventFlow,
                    tracker.dayNightRepository.dayNightState()
                ) { config, totals, dayNightState ->
                    Timber.v("AuraProcessor building AuraState")

                    // Uses the aura captured from the outer emission (it), not a fresh read. The
                    // trailing lambda formats card values with toString.
                    val reportCardState = reportCardProcessor.buildCard(
                        event = it,
                        ranges = config,
                        title = R.string.insights_last_aura,
                        emptyLabel = R.string.insights_thunderbolt_aura_description_default_labels,
                        emptyLabelValue = R.string.insights_thunderbolt_aura_report_card_empty_value,
                        null
                    ) { value -> value.toString() }

                    val durationState = eventProcessor.build(
                        ranges = config,
                        type = InsightType.Aura,
                        graphLabel = R.string.common_duration,
                        summaryLabel = R.string.insights_thunderbolt_aura_report_card_last_aura,
                        dayNightState = { DayNightBarState.Duration },
                        graphColor = { DayNightBarState.Duration }
                    )

                    // Only the donut depends on the live day/night state from the repository.
                    val donutState = subprocessorD.build(
                        ranges = config,
                        dayNightState = dayNightState,
                        title = R.string.insights_thunderbolt_aura_report_title,
                        emptyReportTextRes = R.string.ans_hub_unified_event_no_data
                    ) { value -> value.toString() }

                    PopulatedDurationDayNightState(
                        donutState = donutState,
                        durationGraphState = durationState,
                        reportCardState = reportCardState,
                        graphState = totals
                    )
                }
            auraEventFlow
        }
    }

    /**
     * Emits null when there is no aura. Otherwise it emits the event time paired with a report
     * card that is rebuilt on each config emission.
     */
    suspend fun reportCard(): Flow<Pair<Temporal.DateTime?, ReportCardState>?> {
        return eventSource
            .invoke(AuraEvent::class)
            .flatMapLatest { event ->
                Timber.v("AuraProcessor new aura [$event]")

                if (event == null) {
                    Timber.v("AuraProcessor emitting empty state")
                    // Emits null rather than AuraEmptyState, so collectors of this flow must
                    // handle a null value.
                    return@flatMapLatest flowOf(null)
                }

                // Rebuild the report card whenever the config changes
                settings.invoke(AuraEvent::class).map { ranges ->
                    Pair(
                        event.eventAt,
                        reportCardProcessor.buildCard(
                            event = event,
                            ranges = ranges,
                            title = R.string.insights_last_aura,
                            emptyLabel = R.string.insights_thunderbolt_aura_description_default_labels,
                            emptyLabelValue = R.string.insights_thunderbolt_aura_report_card_empty_value,
                            null
                        ) { value -> value.toString() }
                    )
                }
            }
    }
}
