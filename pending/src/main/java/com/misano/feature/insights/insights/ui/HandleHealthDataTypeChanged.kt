package com.misano.feature.insights.insights.ui

import com.misano.feature.insights.insights.core.HealthDataType
import com.misano.library.analytics.ampli.InsightsChartTypeChanged

private suspend fun InsightsViewModel.handleHealthDataTypeChanged(newHealthDataType: HealthDataType?) {
    // Null means no type was picked: nothing is tracked or saved, but the sheet still closes.
    if (newHealthDataType != null) {
        // Always reported under the TOTALS card; Energy maps to ENERGY_BURNED.
        analyticsTracker.track(
            InsightsChartTypeChanged(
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
    mutableState.updateState { copy(bottomSheetEvent = null) }
}
