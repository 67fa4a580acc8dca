/*
 * Produces the menstruation HealthReportCardState from an optional latest period and seizures
 * split into two thirty-day ranges. invoke returns a fixed no-data card when the period is null.
 * Otherwise, it formats the period's start and end dates and hands the comparison text to
 * buildDataString. buildDataString loads menstruation periods from the last 90 days and counts
 * seizures per cycle segment for each range. It then picks the segment with the most seizures in
 * the last range and reports that count against the same segment's previous count.
 */
package com.misano.feature.insights.insights.processor.subprocessor.reportcard

import resources.ResourceProvider
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.toTemporalDateTime
import com.misano.core.ext.zonedDateTime
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.CycleSegment
import com.misano.feature.insights.insights.core.CycleSegmentCounter
import com.misano.feature.insights.insights.core.DataRanges
import com.misano.feature.insights.insights.core.EventAccessor
import com.misano.feature.insights.insights.ui.HealthReportCardState
import health.events.MenstruationPeriod
import kotlinx.coroutines.flow.first

/**
 * Builds the menstruation card: the latest period dates, plus the cycle phase with the most
 * seizures in the last 30 days, compared with the previous 30.
 */
class MenstruationReportCardProcessor(
    private val cycleSegmenter: CycleSegmentCounter,
    private val eventRepository: EventAccessor,
    private val resources: ResourceProvider,
    private val dateFormatter: TimeFormatter
)  {

    /**
     * The result is the header, a space, the segment name and then the comparison text appended
     * directly, with no separator between the last two.
     */
    suspend fun buildDataString(lastThirtyDaysEvents: DataRanges<SeizureEvent>): String {
        // Returning early here means maxBy below is only reached when the last range holds at
        // least one seizure.
        if (lastThirtyDaysEvents.lastThirty.isEmpty()) {
            return resources.getString(R.string.InsightsNoEventData)
        }

        // The window runs from 90 days before now up to now, and only the first emission of the
        // period flow is used.
        val period = eventRepository.menstruationPeriods(
            startTime = TimeFormatter.now().minusDays(90).toTemporalDateTime(),
            endTime = TimeFormatter.now().toTemporalDateTime()
        ).first()

        // The seizures are counted per segment by their time. Both ranges use the same periods, so
        // the counts are comparable.
        val lastThirtySegments = cycleSegmenter.countEventsBySegment(
            menstruationPeriods = period,
            events = lastThirtyDaysEvents.lastThirty
        ) { (it as SeizureEvent).eventAt.zonedDateTime }
        val previousSegments = cycleSegmenter.countEventsBySegment(
            menstruationPeriods = period,
            events = lastThirtyDaysEvents.previousThirty
        ) { (it as SeizureEvent).eventAt.zonedDateTime }

        // On a tie, maxBy keeps the first entry in the map's iteration order.
        val lastThirtyMax = lastThirtySegments.maxBy { it.value }
        // A segment missing from the previous counts compares as 0. For example, During=3 now with
        // no During entry before gives the increased text with (3, 0).
        val previousCount = previousSegments.getOrDefault(lastThirtyMax.key, 0)

        return resources.getString(R.string.InsightsCyclePhaseBestHeader) +
            " " +
            resources.getString(
                when (lastThirtyMax.key) {
                    // The when has no else branch, so adding a CycleSegment value stops
                    // compilation until it is mapped to a string here.
                    CycleSegment.OneWeekBefore -> R.string.InsightsCyclePhaseOneWeekBefore
                    CycleSegment.During -> R.string.InsightsCyclePhaseWithin
                    CycleSegment.TwoWeeksAfter -> R.string.InsightsCyclePhaseTwoWeeksAfter
                    CycleSegment.OneWeekAfter -> R.string.InsightsCyclePhaseOneWeekAfter
                    CycleSegment.Other -> R.string.InsightsCyclePhaseOther
                }
            ) +
            when {
                // Only the leading segment's count is compared, not the total number of seizures
                // in each range.
                lastThirtyMax.value > previousCount -> {
                    resources.getString(R.string.InsightsCyclePhaseSameIncreased, lastThirtyMax.value, previousCount)
                }

                lastThirtyMax.value < previousCount -> {
                    resources.getString(R.string.InsightsCyclePhaseSameDecreased, lastThirtyMax.value, previousCount)
                }

                else -> {
                    resources.getString(R.string.InsightsCyclePhaseSameUnchanged, lastThirtyMax.value)
                }
            }
    }

    suspend operator fun invoke(
        period: MenstruationPeriod?,
        lastThirtyDaysEvents: DataRanges<SeizureEvent>
    ): HealthReportCardState {
        // A null period gives the no-data card without querying periods or counting seizures.
        if (period == null) {
            return HealthReportCardState(
                lastEventTitle = resources.getString(R.string.InsightsMenstruationTitle),
                lastEvent = resources.getString(R.string.InsightsMenstruationNoDataTitle),
                dataString = resources.getString(R.string.InsightsNoEventData),
            )
        }

        // A null from the formatter throws instead of showing an empty date.
        val start = dateFormatter.formatDateTime(period.start.toTemporalDateTime(), "MMM dd yyyy")
            ?: error("Invalid time format provided - ${period.start}")
        val end  = dateFormatter.formatDateTime(period.end.toTemporalDateTime(), "MMM dd yyyy")
            ?: error("Invalid time format provided - ${period.end}")

        // buildDataString runs only after both dates have been formatted, so a formatting error
        // stops the call before any period query.
        return HealthReportCardState(
            lastEventTitle = resources.getString(R.string.InsightsMenstruationTitle),
            lastEvent = resources.getString(R.string.InsightsMenstruationDescriptionTitle, start, end),
            dataString = buildDataString(lastThirtyDaysEvents),
        )
    }
}
