/*
 * Handles the picker's result in a fixed order: a chosen type is mapped to an analytics chart type
 * and tracked against the seizure type card, then stored through the reasons processor, and only
 * then is the sheet event cleared.
 */
package com.misano.feature.insights.insights.ui

import com.misano.feature.insights.insights.processor.updateSeizureDetailCardType
import app.analytics.events.AppAnalyticsEvent
import com.misano.feature.insights.insights.core.SeizureDetailCardType
import com.misano.library.analytics.ampli.InsightsChartTypeChanged

/**
 * Tracks and stores a newly chosen seizure details card type, then closes the picker.
 * A null type only closes the picker.
 */
internal suspend fun InsightsViewModel.handleSeizureDetailsTypeChanged(newCardType: SeizureDetailCardType?) {
    if (newCardType != null) {
        // With no else branch, this when expression must cover every SeizureDetailCardType, so a
        // new card type needs its own chart type mapping here.
        val chartType = when (newCardType) {
            SeizureDetailCardType.Type -> InsightsChartTypeChanged.ChartType.SEIZURES
            SeizureDetailCardType.Awareness -> InsightsChartTypeChanged.ChartType.AWARENESS
            SeizureDetailCardType.Intensity -> InsightsChartTypeChanged.ChartType.INTENSITY
        }
        analyticsTracker.track(
            AppAnalyticsEvent(chartType, InsightsChartTypeChanged.InsightsCard.SEIZURE_TYPE),
            null
        )
        reasonsProcessor.updateSeizureDetailCardType(newCardType)
    }
    // Runs on both paths, so dismissing the picker without a choice also sets bottomSheetEvent
    // back to null.
    InsightsViewModel.updateState(mutableState) { copy(bottomSheetEvent = null) }
}
