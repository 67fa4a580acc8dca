/*
 * Turns the latest sleep event and two ranges of sleep events into a sleep report card. The card
 * holds a title, the last duration with its date, and a sentence comparing average daily sleep
 * across the ranges. Strings come from the totals processor's resource provider, and dates come
 * from its time formatter.
 */
package com.misano.feature.insights.insights.processor

import com.misano.core.ext.splitMinutes
import com.misano.core.ext.toTemporalDateTime
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.DataRanges
import com.misano.feature.insights.insights.processor.subprocessor.reportcard.ReportCardDayCounter
import com.misano.feature.insights.insights.ui.HealthReportCardState
import health.events.SleepEvent

internal class ReportCardStateLambda(
    private val processor: HealthDataProcessor
) {

    suspend operator fun invoke(
        sleepEvent: SleepEvent?,
        lastThirtyDaysEvents: DataRanges<SleepEvent>
    ): HealthReportCardState = processor.reportCardTotalsProcessor.run {
        // With no last event, the ranges are never read, and both the event text and the
        // comparison show the unknown string.
        if (sleepEvent == null) {
            return@run HealthReportCardState(
                lastEventTitle = resourceProvider.getString(R.string.processor_sleep_report_card_last_event_title),
                lastEvent = resourceProvider.getString(R.string.processor_sleep_report_card_last_event_unknown),
                dataString = resourceProvider.getString(R.string.processor_sleep_report_card_last_event_unknown)
            )
        }

        val temporal = sleepEvent.date.toTemporalDateTime()
        // A null from the formatter throws IllegalStateException rather than showing a blank date.
        val date: String = timeFormatter.formatDateTime(temporal, "MMM dd yyyy")
            ?: error("Invalid time format provided - ${sleepEvent.date}")

        val (eventHours, eventMinutes) = splitMinutes(sleepEvent.duration)
        val durations =
            resourceProvider.getString(
                R.string.processor_sleep_report_card_last_event_duration,
                eventHours,
                eventMinutes,
                date
            )
        val lastEventTitle = resourceProvider.getString(R.string.processor_sleep_report_card_last_event_title)

        // DataRanges destructures into the recent range first and the preceding range second.
        val (lastThirty, previousThirty) = lastThirtyDaysEvents

        val lastThirtyTotal = lastThirty.sumOf { event -> event.duration }
        val pastThirtyTotal = previousThirty.sumOf { event -> event.duration }
        // Each average is the range total divided by that range's distinct day count. For example,
        // a total of 2940 over 7 distinct days gives 420 before splitMinutes.
        val (lastThirtyHours, lastThirtyMinutes) = splitMinutes(lastThirtyTotal / ReportCardDayCounter.countDistinctDays(lastThirty))
        val (previousThirtyHours, previousThirtyMinutes) = splitMinutes(pastThirtyTotal / ReportCardDayCounter.countDistinctDays(previousThirty))
        // The wording depends on the two totals. A lower recent total gives decreased with both
        // averages. Equal totals give no change with only the recent average. A higher recent
        // total gives increased.
        val data = when {
            lastThirtyTotal < pastThirtyTotal -> resourceProvider.getString(
                R.string.processor_sleep_report_card_decreased,
                lastThirtyHours,
                lastThirtyMinutes,
                previousThirtyHours,
                previousThirtyMinutes
            )
            lastThirtyTotal == pastThirtyTotal -> resourceProvider.getString(
                R.string.processor_sleep_report_card_no_change,
                lastThirtyHours,
                lastThirtyMinutes
            )
            else -> resourceProvider.getString(
                R.string.processor_sleep_report_card_increased,
                lastThirtyHours,
                lastThirtyMinutes,
                previousThirtyHours,
                previousThirtyMinutes
            )
        }

        HealthReportCardState(lastEventTitle, durations, data)
    }
}
