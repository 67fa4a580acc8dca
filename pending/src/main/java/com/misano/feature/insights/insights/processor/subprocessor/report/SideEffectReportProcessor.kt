package com.misano.feature.insights.insights.processor.subprocessor.report

import reporting.ApplicationAuthHelper
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.misano.core.ext.TimeFormatter
import com.misano.epsy.core.ui.components.ThemeColors
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.R
import com.misano.feature.insights.insights.core.EventFlowDispatcher
import com.misano.feature.insights.insights.processor.subprocessor.LastEventProcessor
import com.misano.feature.insights.insights.ui.component.DataPoint
import com.misano.feature.insights.insights.ui.component.DataSection
import com.misano.feature.insights.insights.ui.component.Icon
import com.misano.feature.insights.insights.ui.component.Point2
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.first
import resources.ResourceProvider

/**
 * Builds the side-effect insight section: one row for the last event date, one comparing counts
 * with the previous period, then top seizure, medication, not-sure and new effects. Missing values
 * show as "-".
 */
class SideEffectReportProcessor(
    private val eventRepository: EventFlowDispatcher,
    private val lastEventProcessor: LastEventProcessor,
    private val resources: ResourceProvider,
    private val dateFormatter: TimeFormatter
): ApplicationAuthHelper(resources, 8) {

    /**
     * Returns a section with no rows when no side-effect events are loaded, so no placeholder rows
     * appear.
     */
    override suspend fun generateData(): DataSection {
        // Takes only the first value emitted by the flow; later changes do not update this
        // section.
        val eventLoaded = eventRepository.fetchEventFlow<SideEffectEvent>().first()

        if (!eventLoaded) {
            return DataSection(InsightType.SideEffect, persistentListOf())
        }

        val theme = ThemeColors
        // Read once and shared by every row, so all rows describe the same snapshot.
        val pdf = lastEventProcessor()

        return DataSection(
            InsightType.SideEffect,
            persistentListOf(
                Point2(
                    pdf.lastDateTime?.let {
                        // A null from the formatter also shows "-". A null lastDateTime falls
                        // through to the outer DataPoint, which has the same label and "-".
                        DataPoint(
                            description = resources.getString(R.string.InsightsDataPointLastSideEffectEvent),
                            value = dateFormatter.formatEpochSeconds(it, "MMM dd yyyy, h:mm a") ?: "-",
                            leadingIcon = Icon(theme),
                        )
                    }
                        ?: DataPoint(
                            resources.getString(R.string.InsightsDataPointLastSideEffectEvent),
                            "-",
                            Icon(theme),
                        ),
                ),
                Point2(
                    buildComparisonDataPoint(
                        resources.getString(R.string.InsightsDataPointSideEffectEventCount),
                        R.string.InsightsNoSideEffectEvent,
                        R.string.InsightsIncreasedSideEffectEventCount,
                        R.string.InsightsDecreasedSideEffectEventCount,
                        pdf.count ?: 0,
                        pdf.countPrevious ?: 0
                    )
                ),
                Point2(
                    DataPoint(
                        resources.getString(R.string.InsightsDataPointSideEffectTopSeizure),
                        pdf.topSeizureEffects ?: "-",
                        Icon(theme),
                    ),
                ),
                Point2(
                    DataPoint(
                        resources.getString(R.string.InsightsDataPointSideEffectTopMedication),
                        pdf.topMedicationEffects ?: "-",
                        Icon(theme),
                    ),
                ),
                Point2(
                    DataPoint(
                        resources.getString(R.string.InsightsDataPointSideEffectTopNotSure),
                        pdf.topNotSureEffects ?: "-",
                        Icon(theme),
                    ),
                ),
                Point2(
                    DataPoint(
                        resources.getString(R.string.InsightsDataPointSideEffectNewEffect),
                        pdf.newEffects ?: "-",
                        Icon(theme),
                    ),
                ),
            ),
        )
    }
}
