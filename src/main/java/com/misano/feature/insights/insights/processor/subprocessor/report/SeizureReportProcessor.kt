/*
 * Builds the seizure section of an insights report as a DataSection tagged InsightType.Seizure. It
 * reads an availability flag from the SeizureEvent flow and loads seizure figures from the
 * repository only when that flag is true. The figures become nine rows in a fixed order: last
 * seizure time, count, average duration, day count, night count, most common type, top intensity,
 * top awareness and top reasons. The count and duration rows compare the current period with the
 * previous one and treat missing values as 0. The text rows show "-" when their field is null.
 */
package com.misano.feature.insights.insights.processor.subprocessor.report

import com.misano.feature.insights.R
import base.BaseReportProcessor
import resources.ResourceProvider
import com.amplifyframework.datastore.generated.model.SeizureEvent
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

/**
 * Holds only injected collaborators. The ResourceProvider serves both the row headings here and
 * the base processor, and dateFormatter is used only for the last seizure time.
 */
class SeizureReportProcessor(
    private val store: EventFlowDispatcher,
    private val repository: LastEventProcessor,
    private val resources: ResourceProvider,
    private val dateFormatter: TimeFormatter,
) : BaseReportProcessor(resources) {

    /**
     * Each call suspends first on the store flow and then on the repository, and returns either a
     * section with no points or all nine rows.
     */
    suspend fun generateData(): DataSection {
        // first() reads the earliest flag and cancels collection. A flow that completes without a
        // value makes first() throw NoSuchElementException, which propagates to the caller.
        val seizureAvailable: Boolean = store.fetchEventFlow(
            event = SeizureEvent::class,
        ).first()

        // No seizure events means an empty section and no call to seizureData().
        if (!seizureAvailable) return DataSection(insightType = InsightType.Seizure, points = persistentListOf())

        // The type of seizureData is inferred from seizureData(). Every field read below is given
        // a default, so a result with all fields null still yields nine rows. With count 5 and
        // countPrevious 3, the count row passes currentTime 5 and previousTime 3 to
        // comparisonPoint. A null averageDuration on both sides makes the duration row compare 0
        // with 0.
        val seizureData = repository.seizureData()

        // Average duration goes through durationComparisonPoint and takes no increase, decrease or
        // equal resources. The count, day and night rows keep the data that comparisonPoint
        // produces, while the plain rows set a default-colored icon. The "top reasons" row shows
        // newTriggers.
        return DataSection(insightType = InsightType.Seizure,
            points = persistentListOf<Point>(
                Point(
                    DataPoint(
                        heading = resources.getString(R.string.report_section_seizure_last),
                        subheading = seizureData.lastDateTime?.let {
                            // lastDateTime is passed as epoch seconds with the same "MMM dd yyyy,
                            // h:mm a" pattern the journal section uses, so both sections show
                            // times alike. A null lastDateTime skips formatting and shows "-".
                            dateFormatter.formatEpochSeconds(
                                it,
                                "MMM dd yyyy, h:mm a"
                            )
                        } ?: "-",
                        data = Icon(
                            dataIcon = IconTint,
                        )
                    )
                ),
                Point(
                    comparisonPoint(
                        title = resources.getString(R.string.report_section_seizure_count),
                        increaseRes = R.string.stats_increase,
                        decreaseRes = R.string.stats_decrease,
                        equalRes = R.string.stats_same,
                        currentTime = seizureData.count ?: 0,
                        previousTime = seizureData.countPrevious ?: 0,
                    )
                ),
                Point(
                    durationComparisonPoint(
                        currentTime = seizureData.averageDuration ?: 0,
                        previousTime = seizureData.averageDurationPrevious ?: 0,
                        title = resources.getString(R.string.report_section_seizure_average_duration, *emptyArray<Any>()),
                    )
                ),
                Point(
                    comparisonPoint(
                        title = resources.getString(R.string.report_section_seizure_day),
                        increaseRes = R.string.stats_increase,
                        decreaseRes = R.string.stats_decrease,
                        equalRes = R.string.stats_same,
                        currentTime = seizureData.countDay ?: 0,
                        previousTime = seizureData.countDayPrevious ?: 0,
                    )
                ),
                Point(
                    comparisonPoint(
                        title = resources.getString(R.string.report_section_seizure_night),
                        increaseRes = R.string.stats_increase,
                        decreaseRes = R.string.stats_decrease,
                        equalRes = R.string.stats_same,
                        currentTime = seizureData.countNight ?: 0,
                        previousTime = seizureData.countNightPrevious ?: 0
                    )
                ),
                Point(
                    DataPoint(
                        heading = resources.getString(R.string.report_section_seizure_most_common_type),
                        subheading = seizureData.mostCommonType ?: "-",
                        data = Icon(
                            dataIcon = IconTint,
                        )
                    )
                ),
                Point(
                    DataPoint(
                        heading = resources.getString(R.string.report_section_seizure_most_intensity),
                        subheading = seizureData.topIntensity ?: "-",
                        data = Icon(
                            dataIcon = IconTint,
                        )
                    )
                ),
                Point(
                    DataPoint(
                        heading = resources.getString(R.string.report_section_seizure_top_awareness),
                        subheading = seizureData.topAwareness ?: "-",
                        data = Icon(
                            dataIcon = IconTint,
                        )
                    )
                ),
                Point(
                    DataPoint(
                        heading = resources.getString(R.string.report_section_seizure_top_reasons),
                        subheading = seizureData.newTriggers ?: "-",
                        data = Icon(
                            dataIcon = IconTint,
                        )
                    )
                )
            )
        )

    }


}
