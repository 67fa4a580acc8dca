package com.misano.feature.insights.insights.processor.subprocessor

import androidx.annotation.StringRes
import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.temporal.Temporal
import com.misano.core.ext.TimeFormatter
import com.misano.epsy.core.ui.designsystem.cards.LineData
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.insights.core.DataRanges
import com.misano.feature.insights.insights.ui.LinesCardState
import com.google.crypto.tink.shaded.protobuf.C0_2
import kotlin.collections.w
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import resources.ResourceProvider

/**
 * Builds a lines card with an average line, a max line and one line per event.
 */
class EventInsightProcessor(
    private val resources: ResourceProvider,
    private val timeFormatter: TimeFormatter,
) {
    fun buildEventInsight(
        lastThirtyDaysEvents: DataRanges,
        insightType: InsightType,
        @StringRes titleRes: Int,
        @StringRes subtitleRes: Int,
        valueSelector: (Model) -> Int?,
        dateSelector: (Model) -> Temporal.DateTime,
    ): LinesCardState {
        // Null and zero values are dropped, so neither the average nor the max counts them.
        val events =
            lastThirtyDaysEvents.lastThirty
                .mapNotNull {
                    valueSelector(it)
                }.filter {
                    it != 0
                }

        val maxEvents = w.S(events) ?: 0
        // The average is over non-zero values only, e.g. 2, 4 and 6 give 4.0.
        val totalEvents = if (events.isEmpty()) 0.0 else events.average()

        // If there are no events, we divide by 0, so change to 0
        val totalProgressFromMax = if (maxEvents == 0) {
            0f
        } else {
            totalEvents.toFloat() / maxEvents
        }

        // Uses the same null and zero filter as events, so each line matches a counted value.
        val eventDataPoints = w.e0(
            lastThirtyDaysEvents.lastThirty.filter {
                valueSelector(it) != null && valueSelector(it) != 0
            }.map {
                val eventValue = valueSelector(it)!!.toInt()
                val eventDate = dateSelector(it)

                // Falls back to "-" when the date cannot be formatted.
                val data = timeFormatter.formatDateTime(eventDate, "MMM dd yyyy, h:mm a") ?: "-"

                LineData(
                    data = data,
                    text = C0_2.a(eventValue, resources),
                    progressFromMax = if (maxEvents == 0) {
                        0f
                    } else {
                        eventValue.toFloat() / maxEvents
                    },
                    chartColor = insightType.palette,
                )
            },
        )

        // Checked after the event lines are built; with no values they are discarded for an empty
        // card.
        if (events.isEmpty()) {
            return LinesCardState(
                data = persistentListOf(),
                events = persistentListOf(),
            )
        }

        val data = persistentListOf(
            LineData(
                data = resources.getString(titleRes),
                text = C0_2.a(totalEvents.toLong(), resources),
                progressFromMax = totalProgressFromMax,
                chartColor = insightType.palette,
            ), LineData(
                data = resources.getString(subtitleRes),
                text = C0_2.a(maxEvents, resources),
                // This will always be 1
                progressFromMax = if (maxEvents == 0) {
                    0f
                } else {
                    1f
                },
                chartColor = insightType.palette,
            ),
        )

        return LinesCardState(
            data = data,
            events = eventDataPoints.toImmutableList(),
        )
    }
}
