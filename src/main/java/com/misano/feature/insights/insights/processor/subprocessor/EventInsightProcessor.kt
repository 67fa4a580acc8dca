/*
 * Builds a lines card from the last thirty entries of a data range, reading a numeric value and a
 * timestamp from each model through caller-supplied selectors. Entries whose value is null or zero
 * are ignored throughout. Each kept entry becomes a dated line scaled against the largest value.
 * Two summary lines show the mean value and the maximum, and with no kept entries the card is
 * empty.
 */
package com.misano.feature.insights.insights.processor.subprocessor

import androidx.annotation.StringRes
import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.temporal.Temporal
import com.misano.core.ext.TimeFormatter
import com.misano.epsy.core.ui.designsystem.cards.LineData
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.insights.core.DataRanges
import com.misano.feature.insights.insights.ui.LinesCardState
import java.text.NumberFormat
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import resources.ResourceProvider

class EventInsightProcessor(
    private val resources: ResourceProvider,
    private val timeFormatter: TimeFormatter,
) {
    internal fun buildEventInsight(
        lastThirtyDaysEvents: DataRanges<out Model>,
        insightType: InsightType,
        @StringRes titleRes: Int,
        @StringRes subtitleRes: Int,
        valueSelector: (Model) -> Int?,
        dateSelector: (Model) -> Temporal.DateTime,
    ): LinesCardState {
        val events =
            lastThirtyDaysEvents.lastThirty
                .mapNotNull {
                    valueSelector(it)
                }.filter {
                    it != 0
                }

        // On empty input maxEvents defaults to 0 and the mean to 0.0, and the zero checks below
        // rely on this. Example: values 2, 4 and 6 give a mean of 4.0, a max of 6 and a summary
        // fraction of about 0.67.
        val maxEvents = events.maxOrNull() ?: 0
        val totalEvents = if (events.isEmpty()) 0.0 else events.average()

        // If there are no events, we divide by 0, so change to 0
        val totalProgressFromMax = if (maxEvents == 0) {
            0f
        } else {
            totalEvents.toFloat() / maxEvents
        }

        val eventDataPoints = (
            lastThirtyDaysEvents.lastThirty.filter {
                // Repeats the null and zero test applied to events, which is what lets the
                // non-null assertion below hold. valueSelector is called several times per model
                // and must return the same value each time.
                valueSelector(it) != null && valueSelector(it) != 0
            }.map {
                val eventValue = valueSelector(it)!!.toInt()
                val eventDate = dateSelector(it)

                // A null result from the formatter is shown as a dash.
                val data = timeFormatter.formatDateTime(eventDate, "MMM dd yyyy, h:mm a") ?: "-"

                LineData(
                    title = data,
                    value = countText(eventValue),
                    percent = if (maxEvents == 0) {
                        0f
                    } else {
                        eventValue.toFloat() / maxEvents
                    },
                    palette = insightType.palette,
                )
            }
        ).toList()

        // The per-event lines are built first but are discarded when no value passed the filter.
        if (events.isEmpty()) {
            return LinesCardState(
                linesData = persistentListOf(),
                allLinesData = persistentListOf(),
            )
        }

        // The mean line converts to Long before formatting, which drops the fraction, so a mean of
        // 4.67 displays as 4 while its bar still uses the exact ratio.
        val data = persistentListOf(
            LineData(
                title = resources.getString(titleRes),
                value = countText(totalEvents.toLong()),
                percent = totalProgressFromMax,
                palette = insightType.palette,
            ), LineData(
                title = resources.getString(subtitleRes),
                value = countText(maxEvents),
                // This will always be 1
                percent = if (maxEvents == 0) {
                    0f
                } else {
                    1f
                },
                palette = insightType.palette,
            ),
        )

        return LinesCardState(
            linesData = data,
            allLinesData = eventDataPoints.toImmutableList(),
        )
    }

    /**
     * A count as the line's value text, grouped as the device's locale writes numbers.
     */
    private fun countText(count: Number): String = NumberFormat.getIntegerInstance().format(count)
}
