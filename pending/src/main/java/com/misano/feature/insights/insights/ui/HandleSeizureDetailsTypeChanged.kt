package com.misano.feature.insights.insights.ui

import com.misano.feature.insights.insights.core.SeizureDetailCardType
import com.misano.library.analytics.ampli.InsightsChartTypeChanged

/**
 * Tracks and stores a newly chosen seizure details card type, then closes the picker.
 * A null type only closes the picker.
 */
internal suspend fun InsightsViewModel.applySeizureDetailsType(newCardType: SeizureDetailCardType?) {
    if (newCardType != null) {
        // As a value-producing when this must be exhaustive, so every new card type needs a chart
        // type mapping.
        val chartType = when (newCardType) {
            SeizureDetailCardType.Type -> InsightsChartTypeChanged.ChartType.SEIZURES
            SeizureDetailCardType.Awareness -> InsightsChartTypeChanged.ChartType.AWARENESS
            SeizureDetailCardType.Intensity -> InsightsChartTypeChanged.ChartType.INTENSITY
        }
        analyticsTracker.track(
            InsightsChartTypeChanged(chartType, InsightsChartTypeChanged.InsightsCard.SEIZURE_TYPE),
            null
        )
        seizureDetailsProcessor.setSeizureDetailCardType(newCardType)
    }
    // Runs for null too, so dismissing the picker closes it without tracking or storing anything.
    mutableUiState.updateContent { it.copy(seizureDetailsTypePicker = null) }
}
