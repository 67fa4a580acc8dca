/*
 * Builds the share sheet for the insights screen by running every report generator concurrently,
 * logging a report-viewed analytics event, and then storing the non-empty sections in the view
 * model's loaded state. loadReports is a CoroutineScope extension, so each generator runs as its
 * own async child of the caller's scope.
 */
package com.misano.feature.insights.insights.ui

import app.analytics.events.AppAnalyticsEvent
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.insights.ui.component.DataSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.collections.immutable.toImmutableList

internal class ShareSheetReportsLoader(
    private val viewModel: InsightsViewModel,
    private val initialSection: InsightType
) {

    suspend fun CoroutineScope.loadReports() {
        // awaitAll returns results in the order the generators are listed, which sets the section
        // order in the sheet; if any generator throws, it rethrows before tracking or the state
        // update.
        val reports = listOf(
            async { viewModel.launchShareSheetReports() },
            async { viewModel.auraProcessor.reportMapper.generateData() },
            async { viewModel.medicationProcessor.reportSubprocessor.generateData() },
            async { viewModel.sideEffectProcessor.reportSubprocessor.generateData() },
            async { viewModel.journalProcessor.reportSubprocessor.generateData() },
            async { viewModel.asNeededMedsProcessor.reportMapper.generateData() },
            async { viewModel.deviceSwipeProcessor.reportProcessor.generateData() },
            async { viewModel.healthDataProcessor.reportProcessor.generateData() },
        ).awaitAll()

        // Tracked only after every report has finished.
        viewModel.analyticsTracker.track(
            AppAnalyticsEvent().apply {
                eventType = "insights.report_viewed"
            },
            null,
        )

        InsightsViewModel.updateState(viewModel.mutableState) {
            updateStateWithReports(reports, initialSection, this)
        }
    }

    private fun updateStateWithReports(
        reports: List<DataSection>,
        section: InsightType,
        state: LoadedInsightsState
    ): LoadedInsightsState {
        // Sections without data points are left out of the share sheet.
        val reportsFiltered = reports.filter { it.points.isNotEmpty() }
        // Replaces any existing sharing sheet and sets isRequestingPdf to false.
        return state.copy(
            sharingInsightsSheet = SharingInsightsSheet(
                data = reportsFiltered.toImmutableList(),
                initialOpenSection = section,
                isRequestingPdf = false
            )
        )
    }
}
