/*
 * Feeds the insights side effect tab. subscribe turns the latest side effect event into a
 * PopulatedCauseState or EmptyInsightState, and reportCard pairs that event's time with its report
 * card. Both use transformLatest over the latest-event flow, so a new emission cancels the block
 * for the previous event, including its emitAll. For a present event, subscribe combines the
 * ranges, the totals graph and the default cause from stateFactory, and buildPopulatedState
 * assembles the report card, the cause donut and a by-cause card. The top-level helpers at the end
 * turn events into per-cause lines and notes and map causes to enums and resources.
 */
package com.misano.feature.insights.insights.processor

import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.DataRanges
import com.misano.feature.insights.insights.core.LastEventUseCase
import com.misano.feature.insights.insights.core.LastThirtyDaysUseCase
import com.misano.feature.insights.insights.core.SideEffectCauseCardProvider
import com.misano.feature.insights.insights.processor.subprocessor.SideEffectInsightBuilder
import com.misano.feature.insights.insights.processor.subprocessor.SideEffectInsightsBuilder
import com.misano.feature.insights.insights.processor.subprocessor.TotalsGraphProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.SideEffectReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.LastEventReportCardBuilder
import com.misano.feature.insights.insights.ui.EmptyInsightState
import com.misano.feature.insights.insights.ui.InsightsDataSource
import com.misano.epsy.core.ui.designsystem.cards.LineData
import com.amplifyframework.core.model.temporal.Temporal
import kotlinx.collections.immutable.ImmutableList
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
internal class SideEffectProcessor(
    private val sideEffectRepository: LastEventUseCase,
    private val insightRepository: LastThirtyDaysUseCase,
    internal val subprocessor: TotalsGraphProcessor,
    private val reportCardSubprocessor: LastEventReportCardBuilder,
    private val sideEffectSubprocessor: SideEffectInsightsBuilder,
    private val uiSubprocessor: SideEffectInsightBuilder,
    private val stateFactory: SideEffectCauseCardProvider,
    val reportSubprocessor: SideEffectReportProcessor,
) {

    /**
     * Nothing is read until the returned flow is collected, and each collector starts its own
     * upstream subscriptions.
     */
    suspend fun subscribe(): Flow<InsightsDataSource> {
        return (sideEffectRepository(SideEffectEvent::class) as Flow<SideEffectEvent?>).transformLatest { lastEvent ->
            Timber.v("SideEffectProcessor new side effect [$lastEvent]")
            // emit followed by return ends this block, so the combine below is collected only when
            // an event exists.
            if (lastEvent == null) {
                Timber.v("SideEffectProcessor emitting empty state")
                emit(EmptyInsightState)
                return@transformLatest
            }

            // emitAll suspends for as long as the combined flow runs, and a new upstream event
            // cancels it through transformLatest. Each emission of ranges, totals or the default
            // cause rebuilds the whole state for the same lastEvent.
            emitAll(
                combine(
                    insightRepository(SideEffectEvent::class),
                    subprocessor(
                        type = InsightType.SideEffect,
                        reportCardData = SideEffectEvent::class,
                        target = R.plurals.side_effect_summary_title
                    ),
                    stateFactory.defaultSideEffectCauseCardFlow() as Flow<SideEffectCauseEnum>
                ) { ranges, totalsGraphState, lastOccurrenceState ->
                    buildPopulatedState(
                        lastEvent, ranges, totalsGraphState, lastOccurrenceState
                    )
                }
            )
        }
    }

    /**
     * Emits null while no event exists; otherwise it emits the event time and a card rebuilt on
     * each ranges emission. Its arguments match buildPopulatedState's report card call position by
     * position, so the tab and this stream show the same card.
     */
    suspend fun reportCard(): Flow<Pair<Temporal.DateTime, ReportCardState>?> {
        return (sideEffectRepository(SideEffectEvent::class) as Flow<SideEffectEvent?>).transformLatest { lastEvent ->
            Timber.v("SideEffectProcessor new side effect [$lastEvent]")
            if (lastEvent == null) {
                Timber.v("SideEffectProcessor emitting empty state")
                emit(null)
                return@transformLatest
            }
            emitAll(
                insightRepository(SideEffectEvent::class).map {
                    Pair(lastEvent.eventAt, reportCardSubprocessor(
                        lastEvent,
                        it,
                        R.string.last_side_effect_subtitle,
                        R.string.average_side_effect_subtitle,
                        R.string.average_side_effect_per_month_subtitle,
                        null
                    ) { event -> (event as SideEffectEvent).eventAt })
                }
            )
        }
    }

    /**
     * Assembles the state from already collected values; only the by-cause card has branching
     * logic. lastOccurrenceState is used only to choose which populated cause is current.
     */
    private suspend fun buildPopulatedState(
        lastEvent: SideEffectEvent,
        ranges: DataRanges<SideEffectEvent>,
        totalsGraphState: TotalsGraphState,
        lastOccurrenceState: SideEffectCauseEnum,
    ): PopulatedCauseState {
        Timber.v("SideEffectProcessor building SideEffectState")
        // The trailing null and the eventAt selector are passed exactly as in reportCard.
        val reportCardState = reportCardSubprocessor(
            lastEvent = lastEvent,
            lastThirtyDaysEvents = ranges,
            notEnough = R.string.last_side_effect_subtitle,
            equal = R.string.average_side_effect_subtitle,
            greater = R.string.average_side_effect_per_month_subtitle,
            null
        ) { (it as SideEffectEvent).eventAt }
        // The cause donut is built from the full ranges, while the by-cause card below uses only
        // ranges.lastThirty.
        val donutCardState = sideEffectSubprocessor.createSummary(ranges)
        // Events whose cause string is null, or matches no enum name, are grouped under a null
        // key. For example, causes "MEDICATION", "MEDICATION" and null give MEDICATION with 2
        // events and null with 1 event.
        val allRangeEventsByCause = ranges.lastThirty.groupBy { it.cause.toDataStoreEnumCause() }

        // The populated card is built only when at least one event has a recognised cause. If
        // every event falls under the null key, the empty card is used.
        val sideEffectByCauseCardState =
            if (allRangeEventsByCause.keys.any { it != null }) {
                // getOrDefault hands an absent cause an empty list, so each cause still yields an
                // amount, holding whatever buildInsight returns for no events.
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
                // A cause is listed only when its line data is non-empty. The check order
                // (SEIZURE, MEDICATION, NOT_SURE) fixes both the order of populatedCauses and
                // which cause wins the fallback below.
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
                // noteState is lastOccurrenceState if that cause has data, otherwise the first
                // populated cause, otherwise SEIZURE when none has data. For example, populated
                // MEDICATION and NOT_SURE with lastOccurrenceState SEIZURE gives MEDICATION. The
                // when has no else, so adding an enum constant stops this from compiling until it
                // gets a summary string.
                val summaryResource = when (noteState) {
                    SideEffectCauseEnum.SEIZURE -> R.string.side_effect_by_cause_summary_seizure
                    SideEffectCauseEnum.MEDICATION -> R.string.side_effect_by_cause_summary_medication
                    SideEffectCauseEnum.NOT_SURE -> R.string.side_effect_by_cause_summary_not_sure
                }
                // The insight builder's resourceProvider resolves every string in this card.
                val stringProvider = uiSubprocessor.resourceProvider
                // subheading is formatted with no arguments. causeToState holds each cause's
                // latest notes, or an empty string when none exist. allCauseData is keyed by each
                // cause's localized headline, so all three entries are kept only if the three
                // headlines differ.
                SideEffectByCauseCardState(
                    subheading = stringProvider.getString(summaryResource, *emptyArray<Any>()),
                    currentCause = noteState,
                    populatedCauses = noteCauses.toPersistentList(),
                    causeToState = persistentMapOf(
                        SideEffectCauseEnum.SEIZURE to seizureCause.notes,
                        SideEffectCauseEnum.MEDICATION to medicationCause.notes,
                        SideEffectCauseEnum.NOT_SURE to notSureCause.notes,
                    ),
                    allCauseData = persistentMapOf(
                        stringProvider.getString(SideEffectCauseEnum.SEIZURE.toStringResource()) to seizureCause.data,
                        stringProvider.getString(SideEffectCauseEnum.MEDICATION.toStringResource()) to medicationCause.data,
                        stringProvider.getString(SideEffectCauseEnum.NOT_SURE.toStringResource()) to notSureCause.data,
                    )
                )
            } else {
                // Empty card: no populated causes, notes or lines, with SEIZURE filling
                // currentCause.
                SideEffectByCauseCardState(
                    subheading = "",
                    populatedCauses = persistentListOf(),
                    causeToState = persistentMapOf(),
                    currentCause = SideEffectCauseEnum.SEIZURE,
                    allCauseData = persistentMapOf()
                )
            }

        // The donut goes into causeCardState and the by-cause card into byCauseCardState.
        return PopulatedCauseState(
            totalsGraphState = totalsGraphState,
            reportCardState = reportCardState,
            causeCardState = donutCardState,
            byCauseCardState = sideEffectByCauseCardState
        )
    }
}

/**
 * One cause's share of the side effects: its lines and the notes of its latest noted event.
 */
internal class SideEffectCauseAmount(val data: ImmutableList<LineData>, val notes: String)

/**
 * Lines come from buildInsight over the given events. notes comes from the latest event by eventAt
 * whose userNotes is not blank, or is empty if there is none. For example, events at t1 with "a",
 * t3 blank and t2 with "b" sort to t1, t2, t3, and the last non-blank is t2, giving "b".
 */
internal fun SideEffectInsightBuilder.getSideEffectCauseAmount(events: List<SideEffectEvent>): SideEffectCauseAmount =
    SideEffectCauseAmount(
        data = buildInsight(events).linesData,
        notes = events.sortedBy { it.eventAt }.lastOrNull { !it.userNotes.isNullOrBlank() }?.userNotes ?: "",
    )

/** A stored cause name as the DataStore enum; an unknown or missing name gives null. */
internal fun String?.toDataStoreEnumCause(): SideEffectCauseEnum? =
    SideEffectCauseEnum.values().firstOrNull { it.name == this }

/** The cause's name as a headline string resource. */
internal fun SideEffectCauseEnum.toStringResource(): Int = when (this) {
    // The strings from these headline resources become the keys of allCauseData, one per cause.
    SideEffectCauseEnum.SEIZURE -> R.string.side_effect_cause_seizure_headline
    SideEffectCauseEnum.MEDICATION -> R.string.side_effect_cause_medication_headline
    SideEffectCauseEnum.NOT_SURE -> R.string.side_effect_cause_not_sure_headline
}
