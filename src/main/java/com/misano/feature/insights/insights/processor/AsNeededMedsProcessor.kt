/*
 * Turns single-dose medication events into insight card states delivered as Kotlin flows. Both
 * public functions start from the latest-event flow and switch with flatMapLatest, so each new
 * latest event cancels the inner flow built for the previous one. reportCard pairs the event's
 * time with a report card built from the settings value, while subscribe combines that value with
 * the totals graph flow into one populated state. The populated state holds an emergency versus
 * as-needed donut, a per-compound line card, the report card and the totals. When there is no
 * latest event, a single null or EmptyInsightState is emitted instead.
 */
package com.misano.feature.insights.insights.processor

import com.misano.epsy.core.ui.theme.Palette
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.epsy.core.ui.designsystem.cards.DonutData
import com.misano.epsy.core.ui.designsystem.cards.LineData
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.LastThirtyDaysUseCase
import com.misano.feature.insights.insights.core.LastEventUseCase
import com.misano.feature.insights.insights.processor.subprocessor.SideEffectRepositoryHolder
import com.misano.feature.insights.insights.processor.subprocessor.SideEffectRepositoryProvider
import com.misano.feature.insights.insights.processor.subprocessor.TotalsGraphProcessor
import com.misano.feature.insights.insights.processor.subprocessor.report.AsNeededReportProcessor
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.LastEventReportCardBuilder
import com.misano.feature.insights.InsightType.AsNeededMeds
import com.misano.feature.insights.insights.ui.`AsNeededState$AsNeededType` as AsNeededType
import com.misano.feature.insights.insights.ui.DonutCardState
import com.misano.feature.insights.insights.ui.EmptyInsightState
import com.misano.feature.insights.insights.ui.EmptyDayNightValue
import com.misano.feature.insights.insights.ui.InsightsCardAction
import com.misano.feature.insights.insights.ui.IconValue
import com.misano.feature.insights.insights.ui.LinesCardState
import com.misano.feature.insights.insights.ui.PopulatedAsNeededState
import com.misano.feature.insights.insights.ui.ReportCardState
import com.misano.feature.insights.insights.ui.TotalsGraphState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * eventSource and settings are called with the event class to get flows, subprocessor and
 * reportCardProcessor build card parts, and the repository properties of eventProcessor and mapper
 * resolve string resources.
 */
internal class AsNeededMedsProcessor(
    private val eventSource: LastEventUseCase,
    private val settings: LastThirtyDaysUseCase,
    internal val subprocessor: TotalsGraphProcessor,
    private val reportCardProcessor: LastEventReportCardBuilder,
    private val eventProcessor: SideEffectRepositoryProvider,
    private val mapper: SideEffectRepositoryHolder,
    val reportMapper: AsNeededReportProcessor,
) {

    /**
     * Emits null while no latest event exists; otherwise emits a new pair each time the settings
     * flow emits, keyed by the latest event's eventAt.
     */
    suspend fun reportCard(): Flow<Pair<Temporal.DateTime, ReportCardState>?> {
        return (eventSource(SingleDoseMedicationEvent::class) as Flow<SingleDoseMedicationEvent?>)
            .flatMapLatest { event ->
                when (event) {
                    // A single null emission tells collectors there is nothing to report, and the
                    // settings flow is not collected.
                    null -> flowOf(null)
                    else -> settings(SingleDoseMedicationEvent::class).map { aura ->
                        Pair(event.eventAt, reportCardProcessor(
                            event,
                            aura,
                            R.string.insights_as_needed_report_card_fewer,
                            R.string.insights_as_needed_report_card_same,
                            R.string.insights_as_needed_report_card_more,
                            null,
                        ) { (it as SingleDoseMedicationEvent).eventAt })
                    }
                }
            }
    }

    /**
     * Totals for the AsNeededMeds insight type, with the plural resource used to label the total
     * count.
     */
    private suspend fun asNeededTotals(): Flow<TotalsGraphState> =
        subprocessor(InsightType.AsNeededMeds, SingleDoseMedicationEvent::class, R.plurals.insights_as_needed_total)

    suspend fun subscribe(): Flow<InsightsCardAction> {
        val dataFlow: Flow<InsightsCardAction> = (eventSource(SingleDoseMedicationEvent::class) as Flow<SingleDoseMedicationEvent?>).flatMapLatest { event ->
            Timber.v("AsNeededProcessor new aura [$event]")

            // No latest event means one EmptyInsightState and no subscription to settings or
            // totals.
            when (event) {
                null -> {
                    Timber.v("AsNeededProcessor emitting empty state")
                    flowOf(EmptyInsightState)
                }

                else -> {
                    // combine waits until both flows have emitted once, then rebuilds the whole
                    // state whenever either one emits; the latest event is captured from the outer
                    // lambda.
                    combine(
                        settings(SingleDoseMedicationEvent::class),
                        asNeededTotals()
                    ) { aura, totals ->

                        Timber.v("AsNeededProcessor building AuraState")
                        val reportCardState = reportCardProcessor(
                            event,
                            aura,
                            R.string.insights_as_needed_report_card_fewer,
                            R.string.insights_as_needed_report_card_same,
                            R.string.insights_as_needed_report_card_more,
                            null,
                        ) { (it as SingleDoseMedicationEvent).eventAt }

                        // Each event in lastThirty is classified: emergency true gives Emergency,
                        // while false or null gives AsNeeded.
                        val grouped = aura
                            .lastThirty
                            .map {
                                if (it.emergency == true) AsNeededType.Emergency else AsNeededType.AsNeeded
                            }
                        // With no events, a blank donut is returned, which keeps the percentage
                        // below from dividing by a zero list size.
                        val donutCardState = if (grouped.isEmpty()) {
                            DonutCardState(
                                "",
                                persistentSetOf<Any>(),
                                persistentListOf(),
                                EmptyDayNightValue
                            )
                        } else {
                            // Counts are ordered by descending count; toMap and toMutableMap keep
                            // that insertion order. For example, [Emergency, AsNeeded, AsNeeded]
                            // becomes {AsNeeded=2, Emergency=1}.
                            val counts = grouped
                                .groupBy { it }
                                .mapValues { it.value.size }
                                .toList()
                                .sortedByDescending { it.second }
                                .toMap()
                                .toMutableMap()
                            // Every type is shown, also those without any events
                            for (type in AsNeededType.entries) {
                                // Types missing from the events are appended with 0 after the
                                // sorted entries, so three AsNeeded events give {AsNeeded=3,
                                // Emergency=0}.
                                counts.computeIfAbsent(type) { 0 }
                            }
                            // The first entry has the highest count, because zero entries come
                            // last; ties keep their order of first appearance, since groupBy and
                            // sortedByDescending preserve order.
                            val mostCommon = counts.toList().first()
                            val allEqual = counts.values.all { it == counts.values.first() }
                            // maxBy returns the first maximal entry in iteration order, which is
                            // the same entry as mostCommon.
                            val mostFrequent = counts.entries.maxBy { it.value }
                            // True when every entry other than mostFrequent is zero, as in
                            // {AsNeeded=3, Emergency=0}.
                            val othersEmpty = counts.entries
                                .filter { it != mostFrequent }
                                .all { it.value <= 0 }
                            val strings = eventProcessor.repository
                            // allEqual is checked first, so {2, 2} uses the equal text, {3, 0} the
                            // all text, and {2, 1} falls to the last branch.
                            val headline = when {
                                allEqual -> strings.getString(R.string.insights_as_needed_donut_equal)
                                othersEmpty -> strings.getString(R.string.insights_as_needed_donut_all, strings.getString(mostFrequent.key.headline))
                                else -> strings.getString(R.string.insights_as_needed_donut_only, strings.getString(mostFrequent.key.headline))
                            }
                            // Each percent is count divided by the number of events, so {2, 1}
                            // gives about 0.67 and 0.33, and zero-count types give 0. The centre
                            // shows the most common type's icon and count.
                            DonutCardState(
                                headline,
                                counts.map { it.key }.toImmutableSet(),
                                counts.map { (type, count) ->
                                    DonutData(
                                        totalString = strings.getString(type.text, count),
                                        icon = type.icon,
                                        percent = count.toFloat() / grouped.size
                                    )
                                }.toImmutableList(),
                                IconValue(mostCommon.first.icon, mostCommon.second.toString())
                            )
                        }

                        // Events without a compound are left out of the line card, and an empty
                        // remainder yields empty lists.
                        val withCompound = aura.lastThirty.filter { it.compound != null }
                        val totalGraph = if (withCompound.isEmpty()) {
                            LinesCardState(
                                persistentListOf(),
                                persistentListOf()
                            )
                        } else {
                            // Grouping uses the trimmed compound and the emergency flag, so "X"
                            // and "X " merge, but emergency and non-emergency uses of the same
                            // compound stay separate lines.
                            val counts = withCompound
                                .groupBy { it.compound.trim() to (it.emergency == true) }
                                .mapValues { it.value.size }
                                .toList()
                                .sortedByDescending { it.second }
                            // Bar fractions are relative to the largest group, so counts 4 and 2
                            // give 1.0 and 0.5.
                            val highest = counts.first().second
                            val lines = counts.map { (key, count) ->
                                var name = key.first
                                // Emergency lines get their name formatted through the emergency
                                // resource and use the NotTakenMedication palette; other lines use
                                // the AsNeededMeds palette.
                                if (key.second) {
                                    name = mapper.repository.getString(R.string.insights_as_needed_emergency_name, name)
                                }
                                LineData(
                                    name,
                                    count.toString(),
                                    count.toFloat() / highest,
                                    if (key.second) Palette.NotTakenMedication else AsNeededMeds.palette
                                )
                            }
                            // The first list is a preview of the three largest groups, and the
                            // second holds every group.
                            LinesCardState(
                                lines.take(3).toImmutableList(),
                                lines.toImmutableList()
                            )
                        }

                        PopulatedAsNeededState(
                            asNeededByCardCardState = donutCardState,
                            asNeededByNameCardState = totalGraph,
                            reportCardState = reportCardState,
                            totalsGraphState = totals
                        )
                    }
                }
            }
        }

        return dataFlow
    }

}
