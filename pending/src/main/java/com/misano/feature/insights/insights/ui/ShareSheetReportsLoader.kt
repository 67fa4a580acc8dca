package com.misano.feature.insights.insights.ui

import app.analytics.events.AppAnalyticsEvent
import aws.sdk.kotlin.services.s3.serde.g0_2
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.insights.ui.component.DataSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ShareSheetReportsLoader(
    private val viewModel: InsightsViewModel,
    private val initialSection: InsightType
) {

    suspend fun CoroutineScope.loadReports() {
        // All eight reports load concurrently and awaitAll keeps the listed order. If any load
        // throws, awaitAll rethrows, so neither the analytics event nor the state update runs.
        val reports = listOf(
            async { loadSeizureReports(viewModel) },
            async { viewModel.auraProcessor.auraReport.load() },
            async { viewModel.medicationProcessor.medicationReport.load() },
            async { viewModel.sideEffectProcessor.sideEffectsReport.load() },
            async { viewModel.journalProcessor.journalReport.load() },
            async { viewModel.asNeededMedsProcessor.asNeededMedsReport.load() },
            async { viewModel.deviceSwipeProcessor.deviceSwipeReport.load() },
            async { viewModel.healthDataProcessor.healthDataReport.load() },
        ).awaitAll()

        // Tracked once per load, only after every report has arrived and before the sheet state
        // changes.
        viewModel.analyticsTracker.track(
            AppAnalyticsEvent().apply {
                name = "insights.report_viewed"
            },
            null,
        )

        InsightsViewModel.updateState(viewModel.mutableState) { state ->
            updateStateWithReports(reports, initialSection, state)
        }
    }

    private fun updateStateWithReports(
        reports: List<DataSection>,
        section: InsightType,
        state: LoadedInsightsState
    ): LoadedInsightsState {
        // Sections without data points are left out of the share sheet.
        val reportsFiltered = reports.filter { it.points.isNotEmpty() }
        // The sheet is rebuilt with isSending false. If every section is empty, it still opens
        // with no data points.
        return state.copy(
            sharingInsightsSheet = SharingInsightsSheet(
                dataPoints = g0_2.i(reportsFiltered),
                screen = section,
                isSending = false
            )
        )
    }
}
