/*
 * Builds a donut card that splits the last thirty entries of a data range into day and night
 * events. A caller-supplied selector picks each model's timestamp, and DayNightDomain classifies
 * it by hour and minute. An empty input returns at once with an empty card and EmptyDayNightValue.
 * Otherwise the day and night counts drive the headline choice, two plural-formatted slices with
 * their fractions, a hero value holding the larger count, and a description naming the configured
 * night and day start times.
 */
package com.misano.feature.insights.insights.processor.subprocessor

import androidx.annotation.StringRes
import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.temporal.Temporal
import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.localZonedDateTime
import com.misano.epsy.core.ui.designsystem.cards.DonutData
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.DataRanges
import com.misano.feature.insights.insights.ui.DayNight
import com.misano.feature.insights.insights.ui.DayNightValue
import com.misano.feature.insights.insights.ui.DonutCardState
import com.misano.feature.insights.insights.ui.EmptyDayNightValue
import app.verification.DayNightDomain
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import resources.ResourceProvider

class DayNightInsightProcessor(
    private val resources: ResourceProvider,
    private val timeFormatter: TimeFormatter,
) {
    fun buildDayNightInsight(
        lastThirtyDaysEvents: DataRanges<out Model>,
        dayNightTime: DayNightDomain,
        @StringRes titleRes: Int,
        @StringRes subtitleRes: Int,
        modelSelector: (Model) -> Temporal.DateTime,
    ): DonutCardState {
        val events = lastThirtyDaysEvents
            .lastThirty
            .map { modelSelector(it) }
            .map { it.localZonedDateTime }

        if (events.isEmpty()) {
            return DonutCardState(
                dataPoints = persistentListOf(),
                order = persistentSetOf<Any>(),
                heroDatapoint = EmptyDayNightValue,
                headline = "",
            )
        }

        // Classifies each event by its local hour and minute. toSet collapses events with
        // identical timestamps, and subtract also yields a set, so both counts are of distinct
        // timestamps while the percentages below divide by every event, duplicates included.
        // Example: 4 events with 1 distinct day time and 3 distinct night times give 0.25 and
        // 0.75.
        val dayEvents = events.filter { dayNightTime.isDay(hour = it.hour, minute = it.minute) }.toSet()
        val nightEvents = events subtract dayEvents
        val nightPercentage = nightEvents.size.toFloat() / events.size
        val dayPercentage = dayEvents.size.toFloat() / events.size

        val dayVerbiage = resources.getString(titleRes)
        val nightVerbiage = resources.getString(subtitleRes)

        // Order matters here: the one-sided cases are checked first, then the larger side, and
        // equal nonzero counts fall through to the split message. Example: 3 night and 1 day
        // selects suffix_event_night; 2 and 2 selects suffix_split_day_night.
        val headline = when {
            nightEvents.isNotEmpty() && dayEvents.isEmpty() -> resources.getString(
                R.string.label_more_at_night,
                nightVerbiage,
            )

            nightEvents.isEmpty() && dayEvents.isNotEmpty() -> resources.getString(
                R.string.label_more_during_day,
                nightVerbiage,
            )

            nightEvents.size > dayEvents.size -> resources.getString(
                R.string.suffix_event_night,
                nightVerbiage,
            )

            nightEvents.size < dayEvents.size -> resources.getString(
                R.string.suffix_event_day,
                nightVerbiage,
            )

            else -> resources.getString(R.string.suffix_split_day_night, nightVerbiage)
        }

        // The count is passed twice, once to pick the plural form and once as the first format
        // argument. A count of exactly 1 fills the text with the titleRes string, and any other
        // count uses the subtitleRes string; the day slice below follows the same rule.
        val descriptionNight = DonutData(
            totalString = resources.getQuantityString(
                R.plurals.plural_label_event_at_night,
                nightEvents.size,
                nightEvents.size,
                if (nightEvents.size == 1) dayVerbiage else nightVerbiage,
            ),
            icon = R.drawable.ic_bed,
            percent = nightPercentage,
        )

        val descriptionDay = DonutData(
            totalString = resources.getQuantityString(
                R.plurals.plural_label_event_during_day,
                dayEvents.size,
                dayEvents.size,
                if (dayEvents.size == 1) {
                    dayVerbiage
                } else {
                    nightVerbiage
                },
            ),
            icon = R.drawable.ic_sun,
            percent = dayPercentage,
        )

        // Only a strictly larger day share picks the day prefix, so a tie shows the night prefix.
        val text = resources.getString(
            if (dayPercentage > nightPercentage) {
                R.string.prefix_event_day
            } else {
                R.string.prefix_event_night
            },
        )

        val highestNumberOfEvents = maxOf(dayEvents.size, nightEvents.size)
        val value = highestNumberOfEvents.toString()
        val description = resources.getString(
            R.string.descriptor_90_days_night,
            timeFormatter.formatHourMinute(
                dayNightTime.nightStart.hour,
                dayNightTime.nightStart.minute,
            ),
            timeFormatter.formatHourMinute(
                dayNightTime.dayStart.hour,
                dayNightTime.dayStart.minute,
            ),
        )

        // order lists Night then Day, matching the order of dataPoints.
        return DonutCardState(
            headline = headline,
            order = persistentSetOf(DayNight.Night, DayNight.Day),
            dataPoints = persistentListOf(descriptionNight, descriptionDay),
            heroDatapoint =
            DayNightValue(
                displayString = text,
                value = value,
                nightTimeValue = description,
            ),
        )
    }
}
