/*
 * Builds the side-effect donut card from the last thirty days of side effect events. Each event's
 * cause string is matched to SideEffectCauseEnum and counted per cause, and every cause gets an
 * entry, with zero if it never occurred. Those counts then pick the headline, set the slice shares
 * and the cause order, and supply the hero value, which shows the top count. A period with no
 * recognised causes yields an empty card instead.
 */
package com.misano.feature.insights.insights.processor.subprocessor

import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.misano.epsy.core.ui.designsystem.cards.DonutData
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.DataRanges
import com.misano.feature.insights.insights.ui.DonutCardState
import com.misano.feature.insights.insights.ui.IconValue
import com.misano.feature.insights.insights.ui.NoTotal
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import resources.ResourceProvider

class SideEffectInsightsBuilder constructor(
    private val resources: ResourceProvider
) {
    /**
     * Only the lastThirty range of the input is read.
     */
    fun createSummary(lastThirtyDaysEvents: DataRanges<SideEffectEvent>): DonutCardState {
        val lastThirtyDays = lastThirtyDaysEvents.lastThirty
        // Events whose cause names no SideEffectCauseEnum are dropped. They count in neither the slice shares
        // nor the title.
        val events = lastThirtyDays.mapNotNull { event -> SideEffectCauseEnum.entries.firstOrNull { it.name == event.cause } }

        // No side effect causes recorded: empty card
        if (events.isEmpty()) {
            return DonutCardState(
                headline = "",
                order = persistentSetOf<SideEffectCauseEnum>(),
                dataPoints = persistentListOf(),
                heroDatapoint = NoTotal
            )
        }

        // Causes that occurred come first, ordered by ascending count, followed by causes added at
        // zero. toMap, mapKeys and the mutable copy all keep insertion order, and computeIfAbsent
        // appends new keys at the end. For example, SEIZURE 3 and MEDICATION 1 give Medication=1,
        // Seizure=3, NotSure=0. This order becomes both the slice order and the order set.
        val eventCounts = events.groupBy { it }
            .mapValues { (_, events) -> events.size }
            .toList()
            .sortedWith(compareBy({ it.second }))
            .toMap()
            .mapKeys { (cause, _) ->
                when (cause) {
                    // This when must cover every SideEffectCauseEnum entry, so adding an enum
                    // entry breaks compilation here and in the reverse mapping below.
                    SideEffectCauseEnum.SEIZURE -> SideEffectCause.Seizure
                    SideEffectCauseEnum.MEDICATION -> SideEffectCause.Medication
                    SideEffectCauseEnum.NOT_SURE -> SideEffectCause.NotSure
                }
            }
            .let { counts ->
                counts.toMutableMap().apply {
                    // Filling absent causes with 0 means eventCounts always holds exactly one
                    // entry per SideEffectCause, three in all, and the headline tests below rely
                    // on that.
                    SideEffectCause.entries.forEach { cause ->
                        this.computeIfAbsent(cause) { _ -> 0 }
                    }
                }.entries.toList()
            }

        // Determine the summary for the donut card
        val donutTitle = when {
            // There is at least one event, so if all three counts are equal they share the same
            // positive value, for example 2,2,2, and the headline names all three causes in
            // plural.
            eventCounts.map { it.value }.distinct().size == 1 -> {
                // If all counts are the same
                resources.getString(
                    R.string.fragment_insights_side_effects_summary_no_paired_sea_title_placeholder,
                    resources.getString(SideEffectCause.Seizure.headlinePlural),
                    resources.getString(SideEffectCause.Medication.headlinePlural),
                    resources.getString(SideEffectCause.NotSure.headlinePlural)
                )
            }

            // Exactly two causes share the highest count, for example 3,3,1 or 2,2,0.
            eventCounts.count { it.value == eventCounts.maxByOrNull { it.value }?.value } == 2 -> {
                // If there are two equal max counts
                val pair = eventCounts.filter {
                    it.value == eventCounts.maxByOrNull { o -> o.value }?.value
                }
                // The two names follow SideEffectCause declaration order rather than count order,
                // so the wording does not depend on how the sort broke the tie.
                val correctOrderPair = SideEffectCause.entries.filter { it in pair.map { p -> p.key } }
                resources.getString(
                    R.string.fragment_insights_side_effects_summary_paired_sea_title_placeholder,
                    resources.getString(correctOrderPair[0].headlinePlural),
                    resources.getString(correctOrderPair[1].headlinePlural),
                )
            }

            // This branch is reached only with a unique maximum, which maxByOrNull returns. The
            // test passes when every other count is zero, for example 4,0,0, while counts such as
            // 3,1,0 fall through to the else branch.
            eventCounts.filter { it != eventCounts.maxByOrNull { o -> o.value } }.all { it.value <= 0 } -> {
                // If there are zeros present but only one maxCount
                resources.getString(
                    R.string.fragment_insights_side_effects_summary_only_one_card_has_events_title_placeholder,
                    resources.getString(eventCounts.maxByOrNull { it.value }!!.key.headline)
                )
            }

            else -> {
                // Generic case where there is a single max count
                resources.getString(
                    R.string.fragment_insights_side_effects_summary_default_title_placeholder,
                    resources.getString(eventCounts.maxByOrNull { it.value }!!.key.headline)
                )
            }
        }

        // Convert events to donut chart data
        val donutCardEventSummaryData = eventCounts.map { (cause, value) ->
            DonutData(
                cause.icon,
                this.resources.getString(
                    cause.text,
                    value
                ), value.toFloat() / events.size
            )
        }.toImmutableList()

        // Create and return the DonutCardState
        return DonutCardState(
            headline = donutTitle,
            order = eventCounts.map {
                // Reverses the earlier mapping, so order lists the enum causes in eventCounts
                // order. The slice shares below divide each count by the number of recognised
                // events, so 3 of 4 gives 0.75 and the shares sum to 1. The hero shows the first
                // entry with the highest count.
                when (it.key) {
                    SideEffectCause.Seizure -> SideEffectCauseEnum.SEIZURE
                    SideEffectCause.Medication -> SideEffectCauseEnum.MEDICATION
                    SideEffectCause.NotSure -> SideEffectCauseEnum.NOT_SURE
                }
            }.toImmutableSet(),
            dataPoints = donutCardEventSummaryData,
            heroDatapoint = IconValue(
                drawable = eventCounts.maxBy { it.value }.key.icon,
                eventCounts.maxBy { it.value }.value.toString()
            )
        )
    }
}
