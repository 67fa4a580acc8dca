/*
 * Turns a map of event counts per cycle segment into a MenstruationLineCardState and emits it to
 * the downstream collector. Each segment becomes a line whose percent is its count divided by the
 * largest count, in the order set by EntryValueComparator. The title follows
 * summaryProcessor.selectedType, and the subheading names the segment with the most events. An
 * empty map yields a blank Aura state with no options.
 */
package com.misano.feature.insights.insights.processor

import com.misano.epsy.core.ui.designsystem.cards.LineData
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.CycleSegment
import com.misano.feature.insights.insights.core.MenstruationLinesCardType
import com.misano.feature.insights.insights.ui.MenstruationLineCardState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import palette.HealthDataTint

/**
 * Maps cycle segment counts to LinesCardState
 */
class MenstruationLinesCardMapper(
    private val downstream: FlowCollector<MenstruationLineCardState>,
    private val cycleFlow: MenstruationLinesCardProcessor,
    private val summaryProcessor: FlowData) : FlowCollector<Map<CycleSegment, Int>> {

    override suspend fun emit(value: Map<CycleSegment, Int>) {
        val state = if (value.isNotEmpty()) {
            // With ties, maxBy keeps the first such entry in the map's iteration order. For
            // example, During=4 and Other=2 give max 4.0, so the percents are 1.0 and 0.5.
            val max = value.maxBy { it.value }.value.toFloat()
            val dataPoints = value.entries
                .sortedWith(EntryValueComparator())
                .map {
                    // A max of zero means every count is zero. The guard gives 0f instead of the
                    // NaN that 0/0f would produce.
                    val scaledValue = if (max != 0f) {
                        it.value / max
                    } else {
                        0f
                    }
                    LineData(
                        title = cycleFlow.resources.getString(it.key.stringId),
                        value = "${it.value}",
                        percent = scaledValue,
                        palette = HealthDataTint)
                }.toImmutableList()
            val title = cycleFlow.resources.getString(when (summaryProcessor.selectedType) {
                MenstruationLinesCardType.Aura -> R.string.cycle_lines_card_title_aura
                MenstruationLinesCardType.Seizure -> R.string.cycle_lines_card_title_seizure
            })
            // This is the same map and the same maxBy rule as the max above, so it picks the same
            // entry.
            val subheading = cycleFlow.resources.getString(when (value.maxBy { it.value }.key) {
                CycleSegment.During -> R.string.cycle_line_card_subtitle_during
                CycleSegment.OneWeekBefore -> R.string.cycle_line_card_subtitle_1wk_before
                CycleSegment.OneWeekAfter -> R.string.cycle_line_card_subtitle_1wk_after
                CycleSegment.TwoWeeksAfter -> R.string.cycle_line_card_subtitle_2wk_after
                CycleSegment.Other -> R.string.cycle_line_card_subtitle_other
            })

            // Seizure is added before Aura. If neither flag is set, the list stays empty.
            val possibleChartTypes = mutableListOf<MenstruationLinesCardType>()
            if (summaryProcessor.hasSeizure) {
                possibleChartTypes.add(MenstruationLinesCardType.Seizure)
            }
            if (summaryProcessor.hasAura) {
                possibleChartTypes.add(MenstruationLinesCardType.Aura)
            }
            // linesData keeps only the first three sorted lines, while allLinesData keeps every
            // line.
            MenstruationLineCardState(
                title = title,
                subheading = subheading,
                eventType = summaryProcessor.selectedType,
                possibleEventTypes = possibleChartTypes.toImmutableList(),
                linesData = dataPoints.take(3).toImmutableList(),
                allLinesData = dataPoints)
        } else {
            // This matches the empty state the processor emits when permission or period data is
            // missing.
            MenstruationLineCardState(
                title = "",
                subheading = "",
                eventType = MenstruationLinesCardType.Aura,
                possibleEventTypes = persistentListOf(),
                linesData = persistentListOf(),
                allLinesData = persistentListOf())
        }
        // Emit the updated state
        downstream.emit(state)
    }
}
