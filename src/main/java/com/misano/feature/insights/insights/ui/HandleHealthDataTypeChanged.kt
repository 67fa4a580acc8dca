/*
 * Applies a chart type picked in the sheet. A non-null choice is tracked as a totals-card
 * chart-type event and then stored, and the sheet is closed either way.
 */
package com.misano.feature.insights.insights.ui

import com.misano.feature.insights.insights.processor.updateHealthDataType
import app.analytics.events.AppAnalyticsEvent
import com.misano.feature.insights.insights.core.HealthDataType
import com.misano.library.analytics.ampli.InsightsChartTypeChanged

internal suspend fun InsightsViewModel.handleHealthDataTypeChanged(newHealthDataType: HealthDataType?) {
    if (newHealthDataType != null) {
        analyticsTracker.track(
            AppAnalyticsEvent(
                when (newHealthDataType) {
                    HealthDataType.Sleep -> InsightsChartTypeChanged.ChartType.SLEEP
                    HealthDataType.Steps -> InsightsChartTypeChanged.ChartType.STEPS
                    HealthDataType.Energy -> InsightsChartTypeChanged.ChartType.ENERGY_BURNED
                },
                InsightsChartTypeChanged.InsightsCard.TOTALS,
            ),
            null,
        )
        reasonsProcessor.updateHealthDataType(newHealthDataType)
    }
    // Also runs when the choice is null, so dismissing clears the sheet and leaves the stored type
    // unchanged.
    InsightsViewModel.updateState(mutableState) { copy(bottomSheetEvent = null) }
}
