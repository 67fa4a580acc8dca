package com.misano.feature.insights.insights.processor.subprocessor.report

import com.amplifyframework.datastore.generated.model.SingleDoseImplantEvent
import com.misano.core.ext.TimeFormatter
import com.misano.epsy.core.ui.components.IconTint
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.EventFlowDispatcher
import com.misano.feature.insights.insights.processor.subprocessor.LastEventProcessor
import com.misano.feature.insights.insights.ui.component.DataPoint
import com.misano.feature.insights.insights.ui.component.DataSection
import com.misano.feature.insights.insights.ui.component.Icon
import com.misano.feature.insights.insights.ui.component.Point
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.first
import base.BaseReportProcessor
import resources.ResourceProvider

/**
 * Generates the data section for device swipe events.
 * It shows an empty section unless the event flow for single dose implant events reports data.
 */
internal class DeviceSwipeReportProcessor(
    private val repository: EventFlowDispatcher, private val subprocessor: LastEventProcessor,
    private val resources: ResourceProvider, private val dateFormatter: TimeFormatter,
) :
    BaseReportProcessor(resources) {

    /**
     * The main entry point for the device swipe processor.
     * It returns an empty section or the device swipe data points depending on the first value of the event flow.
     */
    suspend fun generateData(): DataSection {
        // Check whether the event flow for single dose implant events reports data
        val sourceAdded =
            repository.fetchEventFlow(SingleDoseImplantEvent::class)
                .first()

        // Without data an empty section is shown. Otherwise, the actual data is generated.
        if (!sourceAdded) {
            // first() suspends until the flow emits, and only that first value is read. A later
            // change is not seen until generateData runs again.
            return DataSection(insightType = InsightType.DeviceSwipe,
                points = persistentListOf(),
            )
        }

        // Swipe data is loaded only after the flow has reported data, so an empty section never
        // triggers the load.
        return generateHealthDataSeizureEvents()
    }

    /**
     * Builds the device swipe data points from the loaded device swipe data.
     */
    private suspend fun generateHealthDataSeizureEvents(): DataSection {
        // A single load feeds all four points. Any of its fields may be null.
        val deviceData = subprocessor.loadDeviceSwipeData()
        // One icon instance is shared by every point in this section.
        val icon = Icon(IconTint)

        // The four points always appear in this fixed order: last swipe, 30-day count, day count,
        // night count. A null count becomes 0, so countSummary always gets a number. The last
        // swipe shows "-" when lastDateTime is null or when formatting returns null.
        return DataSection(insightType = InsightType.DeviceSwipe,
            points = listOf(
                Point(
                    DataPoint(
                        heading = resources.getString(R.string.insights_device_swipe_last_swipe),
                        subheading = deviceData.lastDateTime?.let { dateFormatter.formatEpochSeconds(it, pattern = "MMM dd yyyy, h:mm a") } ?: "-",
                        data = icon,
                    )
                ),
                Point(
                    countSummary(
                            label = resources.getString(R.string.insights_device_swipe_count_last_30_days),
                            currentSummaryFull = R.string.insights_swipe_count_summary_full_n,
                            currentSummaryZero = R.string.insights_swipe_count_summary_zero,
                            currentSummarySingular = R.string.insights_swipe_count_summary_1,
                            count = deviceData.count ?: 0,
                            previousCount = deviceData.countPrevious ?: 0,
                        ).copy(data = icon)
                ),
                Point(
                    countSummary(
                            label = resources.getString(R.string.insights_device_swipe_count_day_last_30_days),
                            currentSummaryFull = R.string.insights_swipe_count_summary_full_n,
                            currentSummaryZero = R.string.insights_swipe_count_summary_zero,
                            currentSummarySingular = R.string.insights_swipe_count_summary_1,
                            count = deviceData.countDay ?: 0,
                            previousCount = deviceData.countDayPrevious ?: 0,
                        ).copy(data = icon)
                ),
                Point(
                    countSummary(
                            label = resources.getString(R.string.insights_device_swipe_count_night_last_30_days),
                            currentSummaryFull = R.string.insights_swipe_count_summary_full_n,
                            currentSummaryZero = R.string.insights_swipe_count_summary_zero,
                            currentSummarySingular = R.string.insights_swipe_count_summary_1,
                            count = deviceData.countNight ?: 0,
                            previousCount = deviceData.countNightPrevious ?: 0,
                        ).copy(data = icon)
                ),
            ).toPersistentList(),
        )
    }

}
