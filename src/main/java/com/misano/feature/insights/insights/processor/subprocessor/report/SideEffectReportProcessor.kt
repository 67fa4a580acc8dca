/*
 * Builds the side effect section of the insights report as a DataSection of up to six points.
 * generateData first waits for the first value of the side effect event flow. When that value is
 * false, it returns the section with no points. Otherwise, a single summary from
 * lastEventProcessor feeds every point: the last event time, a count compared with the previous
 * count, top effects for the seizure, medication and not-sure groups, and new effects. Any missing
 * text field falls back to "-".
 */
package com.misano.feature.insights.insights.processor.subprocessor.report

import base.BaseReportProcessor
import com.amplifyframework.datastore.generated.model.SideEffectEvent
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
import kotlinx.coroutines.flow.first
import resources.ResourceProvider

/**
 * Needs ResourceProvider twice, once for its own labels and once passed up to BaseReportProcessor.
 */
class SideEffectReportProcessor(
    private val eventRepository: EventFlowDispatcher,
    private val lastEventProcessor: LastEventProcessor,
    private val resources: ResourceProvider,
    private val dateFormatter: TimeFormatter
): BaseReportProcessor(resources) {

    /**
     * Suspends while reading the flow, so it must be called from a coroutine.
     */
    suspend fun generateData(): DataSection {
        // Only the first emission is read, so the call suspends until the flow emits once, and
        // later emissions are ignored.
        val eventLoaded = eventRepository.fetchEventFlow(SideEffectEvent::class).first()

        if (!eventLoaded) {
            // The SideEffect type is kept even when there is nothing to show, so the caller always
            // gets a section.
            return DataSection(InsightType.SideEffect, persistentListOf())
        }

        // The same IconTint value is passed to every Icon below.
        val theme = IconTint
        // The summary is fetched once and all six points read from it.
        val pdf = lastEventProcessor.getSideEffectPdf()

        // Missing counts become 0 before comparison, so a null current and previous count reach
        // buildComparisonDataPoint as 0 and 0.
        return DataSection(
            InsightType.SideEffect,
            persistentListOf(
                Point(
                    pdf.lastDateTime?.let {
                        // If formatting the epoch seconds returns null, the subheading shows "-",
                        // the same as when no last time exists.
                        DataPoint(
                            heading = resources.getString(R.string.InsightsDataPointLastSideEffectEvent),
                            subheading = dateFormatter.formatEpochSeconds(it, "MMM dd yyyy, h:mm a") ?: "-",
                            data = Icon(theme),
                        )
                    }
                        ?: DataPoint(
                            resources.getString(R.string.InsightsDataPointLastSideEffectEvent),
                            "-",
                            Icon(theme),
                        ),
                ),
                Point(
                    buildComparisonDataPoint(
                        resources.getString(R.string.InsightsDataPointSideEffectEventCount),
                        R.string.InsightsNoSideEffectEvent,
                        R.string.InsightsIncreasedSideEffectEventCount,
                        R.string.InsightsDecreasedSideEffectEventCount,
                        pdf.count ?: 0,
                        pdf.countPrevious ?: 0
                    )
                ),
                Point(
                    DataPoint(
                        resources.getString(R.string.InsightsDataPointSideEffectTopSeizure),
                        pdf.topSeizureEffects ?: "-",
                        Icon(theme),
                    ),
                ),
                Point(
                    DataPoint(
                        resources.getString(R.string.InsightsDataPointSideEffectTopMedication),
                        pdf.topMedicationEffects ?: "-",
                        Icon(theme),
                    ),
                ),
                Point(
                    DataPoint(
                        resources.getString(R.string.InsightsDataPointSideEffectTopNotSure),
                        pdf.topNotSureEffects ?: "-",
                        Icon(theme),
                    ),
                ),
                Point(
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
