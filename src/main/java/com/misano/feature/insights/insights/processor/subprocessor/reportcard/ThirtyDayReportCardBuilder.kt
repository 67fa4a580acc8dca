/*
 * Builds a HealthReportCardState that shows yesterday's count and compares per-day averages across
 * two thirty-day ranges. Callers pass in the string resources and two selectors that read each
 * event's date and count. The yesterday line uses the first event in the last range whose day of
 * year matches yesterday. The comparison divides each range's summed counts by its number of
 * distinct dates that have a positive count.
 */
package com.misano.feature.insights.insights.processor.subprocessor.reportcard

import resources.ResourceProvider
import com.amplifyframework.core.model.Model
import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.toTemporalDateTime
import com.misano.feature.insights.insights.core.DataRanges
import com.misano.feature.insights.insights.ui.HealthReportCardState
import java.time.ZonedDateTime

class ThirtyDayReportCardBuilder(
    private val resources: ResourceProvider,
    private val dateFormatter: TimeFormatter
) {

    fun buildCard(
        lastThirtyDaysEvents: DataRanges<*>,
        title: Int,
        content: Int,
        noEvent: Int,
        decrease: Int,
        same: Int,
        increase: Int,
        noData: Int,
        dateSelector: (Model) -> ZonedDateTime,
        countSelector: (Model) -> Int,
        ): HealthReportCardState {
        val yesterday = TimeFormatter.now().minusDays(1)
        val yesterdayDate = dateFormatter.formatDateTime(yesterday.toTemporalDateTime(), "MMM dd yyyy")
            ?: error("Invalid time format provided - $yesterday")

        // Only the first matching event is used, and other events on that day are not added to the
        // count.
        val yesterdayEvent = lastThirtyDaysEvents.lastThirty.find {
            dateSelector(it as Model).dayOfYear == yesterday.dayOfYear
        }
        val yesterdayCount = yesterdayEvent?.let { countSelector(yesterdayEvent as Model) } ?: 0
        // A missing event and a zero count both give the noEvent text with yesterday's date.
        val contentData = if (yesterdayCount == 0) {
            resources.getString(noEvent, yesterdayDate)
        } else {
            resources.getString(content, yesterdayCount, yesterdayDate)
        }

        // number of distinct days with events, used to average the counts
        val activeDays: (List<Model>) -> Int = { events ->
            events.filter { countSelector(it) > 0 }
                .distinctBy { dateSelector(it).toLocalDate() }
                .size
                .coerceAtLeast(1)
        }

        // The division is integer, so it truncates: a sum of 7 over 3 active days gives 2.
        // activeDays never returns less than 1, so a range with no positive counts divides by 1
        // instead of 0.
        val average = lastThirtyDaysEvents.lastThirty.sumOf { countSelector(it as Model) } /
            activeDays(lastThirtyDaysEvents.lastThirty.filterIsInstance<Model>())
        val previous = lastThirtyDaysEvents.previousThirty.sumOf { countSelector(it as Model) } /
            activeDays(lastThirtyDaysEvents.previousThirty.filterIsInstance<Model>())

        val dataString = when {
            // Checked first, so 0 against 0 takes noData instead of the same branch.
            average == 0 && previous == 0 -> { // no data string
                resources.getString(noData)
            }

            average > previous -> { // increase string
                resources.getString(increase, average, previous)
            }

            // same still receives both values, even though they are equal.
            average == previous -> { // same string
                resources.getString(same, average, previous)
            }

            else -> { // decrease string
                resources.getString(decrease, average, previous)
            }
        }

        return HealthReportCardState(
            lastEventTitle = resources.getString(title),
            lastEvent = contentData,
            dataString = dataString,
        )
    }
}
