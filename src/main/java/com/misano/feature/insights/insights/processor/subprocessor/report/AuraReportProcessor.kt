/*
 * Builds the aura section of the insights report, tagged InsightType.Aura, in the same way as the
 * other report processors. generateData awaits one Boolean from the dispatcher's flow for
 * AuraEvent, then returns either an empty section or five points derived from LastEventProcessor's
 * aura metrics. These are the last aura time, the aura count, the average duration, and the
 * daytime and nighttime counts. The current and previous values of each comparison are passed to
 * helpers inherited from BaseReportProcessor, which decide how they are rendered.
 */
package com.misano.feature.insights.insights.processor.subprocessor.report

import base.BaseReportProcessor
import com.misano.feature.insights.R
import resources.ResourceProvider
import com.amplifyframework.datastore.generated.model.AuraEvent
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

class AuraReportProcessor(
    private val insightRepository: EventFlowDispatcher,
    private val reportDataProvider: LastEventProcessor,
    private val resources: ResourceProvider,
    private val dateFormatter: TimeFormatter
) : BaseReportProcessor(
    resources = resources
) {

    /**
     * The point order is fixed and becomes the display order. Any null metric falls back to "-"
     * for the timestamp or 0 for numbers, so a previous value of 0 may mean either no data or a
     * true zero.
     */
    suspend fun generateData(): DataSection {
        // Only the first emitted value is used. first() suspends until the flow emits once and
        // then cancels collection.
        val hasData = insightRepository.fetchEventFlow(AuraEvent::class).first()

        if (!hasData) {
            // The section is still returned with its type but no points, so callers get a section
            // for Aura even when no events exist.
            return DataSection(insightType = InsightType.Aura, points = persistentListOf())
        }

        // This is reached only when the flag is true, which keeps the aura metric processing off
        // the empty path.
        val metrics = reportDataProvider.processAura()

        // Each of the three count points gets the same trio of label resource ids: this month,
        // versus last month, and no previous data. The average-duration point instead uses
        // buildCountDataPoint with no label ids.
        return DataSection(insightType = InsightType.Aura,
            points = persistentListOf(
                Point(dataPoint = DataPoint(
                    heading = resources.getString(R.string.aura_title_last),
                    subheading = metrics.lastDateTime
                        ?.let { dateFormatter.formatEpochSeconds(it, "MMM dd yyyy, h:mm a") }
                        ?: "-",
                    data = Icon(IconTint),
                )),
                Point(buildDataPoint(
                    title = resources.getString(R.string.aura_title_frequency, *emptyArray<Any>()),
                    labelResId = R.string.comparisonLabel_thisMonth,
                    labelTrendResId = R.string.comparisonLabel_vsLastMonth,
                    labelNoneResId = R.string.comparisonLabel_noPreviousData,
                    currentValue = metrics.count ?: 0,
                    previousValue = metrics.countPrevious ?: 0,
                )),
                Point(buildCountDataPoint(
                    title = resources.getString(R.string.aura_title_averageDurationTime),
                    currentValue = metrics.averageDuration ?: 0,
                    previousValue = metrics.averageDurationPrevious ?: 0
                )),
                Point(buildDataPoint(
                    title = resources.getString(R.string.aura_title_daytimeAura),
                    labelResId = R.string.comparisonLabel_thisMonth,
                    labelTrendResId = R.string.comparisonLabel_vsLastMonth,
                    labelNoneResId = R.string.comparisonLabel_noPreviousData,
                    currentValue = metrics.countDay ?: 0,
                    previousValue = metrics.countDayPrevious ?: 0,
                )),
                Point(buildDataPoint(
                    title = resources.getString(R.string.aura_title_nighttimeAura),
                    labelResId = R.string.comparisonLabel_thisMonth,
                    labelTrendResId = R.string.comparisonLabel_vsLastMonth,
                    labelNoneResId = R.string.comparisonLabel_noPreviousData,
                    currentValue = metrics.countNight ?: 0,
                    previousValue = metrics.countNightPrevious ?: 0,
                )),
            )
        )
    }
}
