/*
 * Turns the stream of the latest side effect event into a stream of SideEffectState, plus a
 * separate stream holding just the report card. Both public methods key on the event's id. A new
 * id cancels the work for the old event through flatMapLatest and starts a new inner flow, and a
 * null event short-circuits to an empty result. For a present event, the ranges from
 * insightRepository, the totals and the report processor's current state are combined. Five
 * builders then turn those values into the parts that SideEffectState.build gathers.
 */
package com.misano.feature.insights.insights.processor

import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.LastEventUseCase
import com.misano.feature.insights.insights.core.LastThirtyDaysUseCase
import com.misano.feature.insights.insights.core.SideEffectCauseCardProvider
import com.misano.feature.insights.insights.processor.subprocessor.TotalsGraphProcessor
import com.misano.feature.insights.insights.processor.subprocessor.SideEffectInsightBuilder
import com.misano.feature.insights.insights.processor.subprocessor.SideEffectInsightsBuilder
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.LastEventReportCardBuilder
import com.misano.feature.insights.insights.processor.subprocessor.report.SideEffectReportProcessor
import com.misano.feature.insights.insights.ui.ReportCardState
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import timber.log.Timber

/** Calls the subprocessors to build a SideEffectState from the latest side effect event.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SideEffectProcessor @Inject constructor(
    private val sideEffectRepository: LastEventUseCase,
    private val insightRepository: LastThirtyDaysUseCase,
    private val subprocessor: TotalsGraphProcessor,
    private val reportCardSubprocessor: LastEventReportCardBuilder,
    private val sideEffectSubprocessor: SideEffectInsightsBuilder,
    private val uiSubprocessor: SideEffectInsightBuilder,
    private val stateFactory: SideEffectCauseCardProvider,
    private val reportSubprocessor: SideEffectReportProcessor
) {

    /**
     * Calling this runs only the log line and the repository call; the chain below runs separately
     * for each collector of the returned flow.
     */
    suspend fun subscribe(): Flow<SideEffectState?> {
        Timber.v("Initializing SideEffectProcessor")
        val sideEffectFlow = sideEffectRepository.invoke(SideEffectEvent::class)

        // Because the key is the id, a re-emission of the same event does not rebuild the state,
        // even if its other fields changed. Only a new id, or a switch between null and non-null,
        // does. Consecutive nulls are also collapsed into one.
        return sideEffectFlow
            .distinctUntilChangedBy { it?.id }
            .flatMapLatest { newSideEffect ->

                Timber.v("SideEffectProcessor new side effect [$newSideEffect]")

                // With no event, SideEffectEmptyState is emitted once and the ranges, totals and
                // report-state flows are never subscribed.
                if (newSideEffect == null) {
                    Timber.v("SideEffectProcessor emitting empty state")
                    return@flatMapLatest flowOf(SideEffectEmptyState)
                }

                // Listen for changes to the config or the totals
                val settingsFlow = insightRepository.invoke(SideEffectEvent::class)
                // Totals are observed per event: each new id starts a fresh totals subscription
                // and cancels the previous one.
                val eventFlow = subprocessor.observeTotals(
                    insightType = InsightType.SideEffect,
                    elementType = SideEffectEvent::class,
                    titleRes = R.string.collections_side_effect_title
                )
                // combine emits nothing until each of the three flows has produced a value, then
                // rebuilds the whole state whenever any one of them emits. A flow that never emits
                // keeps this branch silent.
                combine(
                    settingsFlow,
                    eventFlow,
                    reportSubprocessor.sideEffectCurrentState
                ) { config, totals, useCaseState ->
                    Timber.v("SideEffectProcessor building SideEffectState")
                    // newSideEffect is captured from the enclosing lambda, so every rebuild uses
                    // the same event while config, totals and useCaseState vary. Only
                    // donutGraphState reads useCaseState. The bar graph gets the event's causes
                    // with null entries dropped, or null when causes itself is null.
                    SideEffectState.build(
                        newSideEffect = newSideEffect,
                        dataRanges = config,
                        reportCardState = reportCardSubprocessor.buildCard(
                            event = newSideEffect,
                            ranges = config,
                            title = R.string.insights_last_side_effect,
                            emptyLabel = R.string.insights_side_effect_last_side_effect_description_default_labels,
                            emptyLabelValue = R.string.insights_side_effect_description_report_card_empty_value
                        ),
                        lineGraphs = uiSubprocessor.build(
                            dataRanges = config,
                            insightType = InsightType.SideEffect,
                            lineOneTitle = R.string.common_ios_severity,
                            lineTwoTitle = R.string.insights_side_effect_report_card_description_title,
                            lineOneColor = DayNightBarState.Severity.colorId,
                            lineTwoColor = DayNightBarState.Description.colorId
                        ),
                        donutGraphState = sideEffectSubprocessor.build(
                            dataRanges = config,
                            dayNightState = useCaseState,
                            type = InsightType.SideEffect,
                            title = R.string.insights_side_effect_report_title,
                            emptyReportTextRes = R.string.ans_hub_unified_event_no_data
                        ),
                        barGraphState = stateFactory.create(
                            dataRanges = config,
                            cause = newSideEffect.causes?.filterNotNull(),
                            emptyTextRes = com.misano.feature.insights.R.string.insights_side_effect_cards_settings_empty_cause
                        ),
                        summaryTotalsState = totals
                    )
                }
            }
    }

    /**
     * Emits the event time and report card state of the latest side effect event.
     */
    suspend fun reportCard(): Flow<Pair<Temporal.DateTime?, ReportCardState>?> {
        // Uses the same id-keyed switching as subscribe, but follows only the ranges flow, so the
        // card changes when a new event arrives or the ranges emit. The trailing lambda renders a
        // value with toString.
        return sideEffectRepository
            .invoke(SideEffectEvent::class)
            .distinctUntilChangedBy { it?.id }
            .flatMapLatest { newSideEffect ->
                when (newSideEffect) {
                    // A missing event yields one null item, so collectors receive an explicit
                    // value instead of silence.
                    null -> flowOf(null)
                    else -> {
                        // Listen for changes to the config
                        insightRepository.invoke(SideEffectEvent::class)
                            .map { ranges ->
                                Pair(
                                    newSideEffect.eventAt,
                                    reportCardSubprocessor.buildCard(
                                        event = newSideEffect,
                                        ranges = ranges,
                                        title = R.string.insights_last_side_effect,
                                        emptyLabel = R.string.insights_side_effect_last_side_effect_description_default_labels,
                                        emptyLabelValue = R.string.insights_side_effect_last_side_effect_report_card_empty_value,
                                        null
                                    ) { value -> value.toString() }
                                )
                            }
                    }
                }
            }
    }
}
