/*
 * Builds the as-needed medication section of the insights report, tagged InsightType.AsNeededMeds.
 * generateData awaits one Boolean from the dispatcher's flow for SingleDoseMedicationEvent and
 * returns an empty section when it is false. Otherwise it asks LastEventProcessor for the
 * as-needed metrics and maps them to four points: last dose time, most common medication, total
 * doses and emergency doses.
 */
package com.misano.feature.insights.insights.processor.subprocessor.report

import base.BaseReportProcessor
import com.misano.feature.insights.R
import resources.ResourceProvider
import com.amplifyframework.datastore.generated.model.SingleDoseMedicationEvent
import com.misano.core.ext.TimeFormatter
import com.misano.epsy.core.ui.components.IconTint
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.insights.core.EventFlowDispatcher
import com.misano.feature.insights.insights.processor.subprocessor.LastEventProcessor
import com.misano.feature.insights.insights.ui.component.DataPoint
import com.misano.feature.insights.insights.ui.component.DataSection
import com.misano.feature.insights.insights.ui.component.Icon
import com.misano.feature.insights.insights.ui.component.Point
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.first

class AsNeededReportProcessor(
    private val insightRepository: EventFlowDispatcher,
    private val reportDataProvider: LastEventProcessor,
    private val resources: ResourceProvider,
    private val dateFormatter: TimeFormatter
) : BaseReportProcessor(resources) {

    /**
     * Returns the four points in a fixed order. A missing text metric shows as "-" and a missing
     * count as 0, so a null count and a real zero look the same on screen.
     */
    suspend fun generateData(): DataSection {

        // first() suspends until the flow emits, then stops collecting, so only that one emission
        // decides the result and later updates are ignored.
        val hasData = insightRepository.fetchEventFlow(SingleDoseMedicationEvent::class).first()

        if (!hasData) {
            return DataSection(insightType = InsightType.AsNeededMeds, points = persistentListOf())
        }

        // The metrics are computed only after the check above, so nothing is processed when no
        // events exist.
        val metrics = reportDataProvider.processAsNeeded()

        // The last-dose timestamp is read as epoch seconds. The pattern gives the month
        // abbreviation, a two-digit day, the year and a 12-hour time with AM/PM.
        return DataSection(insightType = InsightType.AsNeededMeds,
            points = persistentListOf(
                Point(DataPoint(
                    heading = resources.getString(R.string.asNeeded_title_lastTaken),
                    subheading = metrics.lastDateTime
                        ?.let { dateFormatter.formatEpochSeconds(it, "MMM dd yyyy, h:mm a") }
                        ?: "-",
                    data = Icon(IconTint),
                )),
                Point(DataPoint(
                    heading = resources.getString(R.string.asNeeded_title_mostCommonMed, *emptyArray<Any>()),
                    subheading = metrics.topMeds ?: "-",
                    data = Icon(IconTint),
                )),
                Point(buildDataPoint(
                    title = resources.getString(R.string.asNeeded_title_totalDoses),
                    labelResId = R.string.comparisonLabel_thisMonth,
                    labelTrendResId = R.string.comparisonLabel_vsLastMonth,
                    labelNoneResId = R.string.comparisonLabel_noPreviousData,
                    currentValue = metrics.count ?: 0,
                    previousValue = metrics.countPrevious ?: 0,
                )),
                Point(buildDataPoint(
                    title = resources.getString(R.string.asNeeded_title_emergencyDoses),
                    labelResId = R.string.comparisonLabel_thisMonth,
                    labelTrendResId = R.string.comparisonLabel_vsLastMonth,
                    labelNoneResId = R.string.comparisonLabel_noPreviousData,
                    currentValue = metrics.countEmergency ?: 0,
                    previousValue = metrics.countEmergencyPrevious ?: 0,
                ))
            )
        )
    }
}
