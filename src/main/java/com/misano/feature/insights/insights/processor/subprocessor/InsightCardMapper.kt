/*
 * Turns the last thirty days of data into a lines card that ranks how often each value appears.
 * Each item is expanded by valuesOf and counted, and labelIdOf maps each distinct value to a
 * string resource for the line's label.
 */
package com.misano.feature.insights.insights.processor.subprocessor

import kotlinx.collections.immutable.toPersistentList
import com.misano.epsy.core.ui.designsystem.cards.LineData
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.insights.core.DataRanges
import com.misano.feature.insights.insights.ui.LinesCardState
import kotlinx.collections.immutable.persistentListOf
import resources.ResourceProvider

class InsightCardMapper(private val stringResolver: ResourceProvider) {

    internal fun buildCards(
        lastThirtyDaysEvents: DataRanges<*>,
        insightType: InsightType,
        valuesOf: (Any?) -> Any?,
        labelIdOf: (Any?) -> Any?,
    ): LinesCardState {

        // valuesOf must return an Iterable for every item, or the cast throws; null values are
        // dropped before counting.
        val values =
            lastThirtyDaysEvents
                .lastThirty
                .flatMap { fact -> valuesOf.invoke(fact) as Iterable<*> }
                .filterNotNull()

        // With nothing to count, both the short and the full list are empty.
        return if (values.isEmpty()) {
            LinesCardState(
                persistentListOf(),
                persistentListOf(),
            )
        } else {
            // Counts each distinct value; values [a, a, b] give a=2 and b=1, kept in first-seen
            // order.
            val grouped = values.groupBy { it }.mapValues { it.value.size }
            // Most frequent value first; its count scales the progress of every line
            val sorted = grouped.toList().sortedByDescending { it.second }
            // The stable sort keeps first-seen order among ties, and the top count sets the scale:
            // with a=2 and b=1, line b gets progress 0.5.
            val maxValue = sorted.first().second.toFloat()

            val items =
                sorted.mapNotNull { (value, count) ->
                    (labelIdOf.invoke(value) as Int?)?.let {
                        LineData(
                            stringResolver.getFormattedString(it),
                            count.toString(),
                            count / maxValue,
                            insightType.palette,
                        )
                    }
                }

            // The first list holds the three most frequent lines for the card and the second holds
            // all of them.
            LinesCardState(
                items.take(3).toPersistentList(),
                items.toPersistentList(),
            )
        }
    }
}
