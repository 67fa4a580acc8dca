/*
 * Turns the most recent event and events split into two thirty-day ranges into a ReportCardState.
 * The last event line is the timestamp picked by countSelector and formatted, or the noEvent
 * string when there is no event. With neither, it throws. The comparison text and direction depend
 * only on the sizes of the two ranges, using the three string resources the caller passes in.
 */
package com.misano.feature.insights.insights.processor.subprocessor.reportcard

import resources.ResourceProvider
import com.amplifyframework.core.model.Model
import com.amplifyframework.core.model.temporal.Temporal
import com.misano.core.ext.TimeFormatter
import com.misano.epsy.core.ui.components.AnswerOption
import com.misano.feature.insights.insights.core.DataRanges
import com.misano.feature.insights.insights.ui.ReportCardState

class LastEventReportCardBuilder(
    private val resources: ResourceProvider,
    private val dateFormatter: TimeFormatter,
) {

    operator fun invoke(
        lastEvent: Model?,
        lastThirtyDaysEvents: DataRanges<*>,
        notEnough: Int,
        equal: Int,
        greater: Int,
        noEvent: Int?,
        countSelector: (Model) -> Temporal.DateTime,
    ): ReportCardState {
        // The error inside let throws instead of returning null, so a formatting failure is never
        // covered up by the noEvent fallback.
        val dataString = lastEvent?.let {
            val countDate = countSelector(it)
            dateFormatter.formatDateTime(countDate, "MMM dd yyyy, h:mm a") ?: error("Invalid time format provided - ${countSelector(lastEvent).format()}")
        } ?: noEvent?.let {
            resources.getString(it)
        } ?: error("No lastEvent available, and no content string to fall back on")

        // average holds the raw number of events in the last range, not a mean. For example, 4
        // against 6 previous takes the first branch with format arguments (4, 6) and direction
        // Less.
        val average = lastThirtyDaysEvents.lastThirty.size
        val previous = lastThirtyDaysEvents.previousThirty.size
        return when {
            average < previous -> { // not enough
                ReportCardState(
                    lastEvent = dataString,
                    dataString = resources.getString(notEnough, average, previous),
                    direction = AnswerOption.Less,
                )
            }

            // Only one format argument is passed here, because both counts are equal.
            average == previous -> { // equal
                ReportCardState(
                    lastEvent = dataString,
                    dataString = resources.getString(equal, average),
                    direction = AnswerOption.Equal,
                )
            }

            else -> { // greater
                ReportCardState(
                    lastEvent = dataString,
                    dataString = resources.getString(greater, average, previous),
                    direction = AnswerOption.Greater,
                )
            }
        }
    }
}
