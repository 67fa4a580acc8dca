package com.misano.feature.insights.insights.processor

import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.DataRanges
import com.misano.feature.insights.insights.core.LastThirtyDaysUseCase
import com.misano.feature.insights.insights.processor.subprocessor.SideEffectInsightBuilder
import com.misano.feature.insights.insights.ui.EmptyInsightState
import com.misano.feature.insights.insights.ui.PopulatedCauseState
import com.misano.feature.insights.insights.ui.ReportCardState
import com.misano.feature.insights.insights.ui.SideEffectByCauseCardState
import com.misano.feature.insights.insights.ui.TotalsGraphState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toPersistentList
import timber.log.Timber

/**
 * Handles reading and aggregating of side effect data to populate
 * the Insights side effect tab.
 */
class SideEffectProcessor(
    private val sideEffectRepository: SideEffectRepository,
    private val insightRepository: LastThirtyDaysUseCase,
    private val subprocessor: InsightSubprocessor,
    private val reportCardSubprocessor: ReportCardSubprocessor,
    private val sideEffectSubprocessor: SideEffectSubprocessor,
    private val uiSubprocessor: SideEffectInsightBuilder,
    private val stateFactory: StateFactory,
    private val reportSubprocessor: ReportSubprocessor,
) {

    suspend fun subscribe(): Flow<PopulatedCauseState> {
        // transformLatest cancels the combine still running for the previous event, so only cards
        // built from the newest lastEvent are emitted.
        return sideEffectRepository.observe().transformLatest { lastEvent ->
            Timber.v("SideEffectProcessor new side effect [$lastEvent]")
            // A null lastEvent emits EmptyInsightState and ends this block, so none of the
            // combined sources below are collected.
            if (lastEvent == null) {
                Timber.v("SideEffectProcessor emitting empty state")
                emit(EmptyInsightState)
                return@transformLatest
            }

            // combine emits nothing until all three sources have emitted once. After that it
            // rebuilds the whole state whenever any one of them emits.
            emitAll(
                combine(
                    insightRepository(SideEffectEvent::class),
                    subprocessor.buildGraphState(
                        typeEnum = InsightType.SideEffect,
                        cls = SideEffectEvent::class,
                        title = R.string.side_effect_summary_title
                    ),
                    stateFactory.reportCardUiState
                ) { ranges, totalsGraphState, lastOccurrenceState ->
                    buildPopulatedState(
                        lastEvent, ranges, totalsGraphState, lastOccurrenceState
                    )
                }
            )
        }
    }

    /**
     * Emits null when there is no side effect, so callers can hide the report card.
     */
    suspend fun reportCard(): Flow<ReportCardState?> {
        return sideEffectRepository.observe().transformLatest { lastEvent ->
            Timber.v("SideEffectProcessor new side effect [$lastEvent]")
            if (lastEvent == null) {
                Timber.v("SideEffectProcessor emitting empty state")
                emit(null)
                return@transformLatest
            }
            emitAll(
                insightRepository(SideEffectEvent::class).map {
                    reportSubprocessor.sideEffectReportCardState(lastEvent, it)
                }
            )
        }
    }

    private suspend fun buildPopulatedState(
        lastEvent: SideEffectEvent,
        ranges: DataRanges,
        totalsGraphState: TotalsGraphState,
        lastOccurrenceState: SideEffectCauseEnum,
    ): PopulatedCauseState {
        Timber.v("SideEffectProcessor building SideEffectState")
        val reportCardState = reportCardSubprocessor.buildReportCardUiState(
            mostRecent = lastEvent,
            range = ranges,
            lastTextResource = R.string.last_side_effect_subtitle,
            averageTextResource = R.string.average_side_effect_subtitle,
            averagePerMonthResource = R.string.average_side_effect_per_month_subtitle,
            null
        ) { it.eventAt }
        val donutCardState = sideEffectSubprocessor.buildDonutCardState(ranges)
        // The key is nullable: events whose cause does not map to a SideEffectCauseEnum are
        // grouped under null and are not shown in any cause bucket.
        val allRangeEventsByCause = ranges.lastThirty.groupBy { it.cause.toDataStoreEnumCause() }

        val sideEffectByCauseCardState =
            if (allRangeEventsByCause.keys.any { it != null }) {
                val seizureCause = uiSubprocessor.getSideEffectCauseAmount(
                    allRangeEventsByCause.getOrDefault(
                        SideEffectCauseEnum.SEIZURE, emptyList()
                    )
                )
                val medicationCause = uiSubprocessor.getSideEffectCauseAmount(
                    allRangeEventsByCause.getOrDefault(
                        SideEffectCauseEnum.MEDICATION, emptyList()
                    )
                )
                val notSureCause = uiSubprocessor.getSideEffectCauseAmount(
                    allRangeEventsByCause.getOrDefault(
                        SideEffectCauseEnum.NOT_SURE, emptyList()
                    )
                )
                // Causes are added in a fixed order: seizure, medication, then not sure. When the
                // last reported cause has no data, the first entry in this order is shown. If the
                // list is empty, seizure is shown.
                val noteCauses = mutableListOf<SideEffectCauseEnum>()
                if (seizureCause.data.isNotEmpty()) {
                    noteCauses.add(SideEffectCauseEnum.SEIZURE)
                }
                if (medicationCause.data.isNotEmpty()) {
                    noteCauses.add(SideEffectCauseEnum.MEDICATION)
                }
                if (notSureCause.data.isNotEmpty()) {
                    noteCauses.add(SideEffectCauseEnum.NOT_SURE)
                }
                // Prefer the most recently reported cause, then the first cause with data
                val noteState = noteCauses.firstOrNull { it == lastOccurrenceState && noteCauses.contains(it) }
                    ?: noteCauses.firstOrNull { noteCauses.contains(it) }
                    ?: SideEffectCauseEnum.SEIZURE
                // This when is used as an expression, so it must cover every SideEffectCauseEnum
                // value.
                val summaryResource = when (noteState) {
                    SideEffectCauseEnum.SEIZURE -> R.string.side_effect_by_cause_summary_seizure
                    SideEffectCauseEnum.MEDICATION -> R.string.side_effect_by_cause_summary_medication
                    SideEffectCauseEnum.NOT_SURE -> R.string.side_effect_by_cause_summary_not_sure
                }
                val stringProvider = uiSubprocessor.stringProvider
                // noteCauses lists only causes with data. noteDescriptions and causesWithData
                // always hold all three causes, including empty ones. causesWithData is keyed by
                // the localized cause label, not by the enum.
                SideEffectByCauseCardState(
                    summary = stringProvider.getString(summaryResource, *emptyArray<Any>()),
                    notesDisplayedState = noteState,
                    noteCauses = noteCauses.toPersistentList(),
                    noteDescriptions = persistentMapOf(
                        SideEffectCauseEnum.SEIZURE to seizureCause.notes,
                        SideEffectCauseEnum.MEDICATION to medicationCause.notes,
                        SideEffectCauseEnum.NOT_SURE to notSureCause.notes,
                    ),
                    causesWithData = persistentMapOf(
                        stringProvider.getString(SideEffectCauseEnum.SEIZURE.toStringResource()) to seizureCause.data,
                        stringProvider.getString(SideEffectCauseEnum.MEDICATION.toStringResource()) to medicationCause.data,
                        stringProvider.getString(SideEffectCauseEnum.NOT_SURE.toStringResource()) to notSureCause.data,
                    )
                )
            } else {
                // Empty card: blank summary, no causes, and seizure as the displayed default.
                SideEffectByCauseCardState(
                    summary = "",
                    noteCauses = persistentListOf(),
                    noteDescriptions = persistentMapOf(),
                    notesDisplayedState = SideEffectCauseEnum.SEIZURE,
                    causesWithData = persistentMapOf()
                )
            }

        return PopulatedCauseState(
            totalsGraphState = totalsGraphState,
            reportCardState = reportCardState,
            donutCardState = donutCardState,
            causeCardState = sideEffectByCauseCardState
        )
    }
}
