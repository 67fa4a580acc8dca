/*
 * Handles the card-type sheet's result and then always clears bottomSheetEvent so the sheet
 * closes.
 */
package com.misano.feature.insights.insights.ui

import com.misano.feature.insights.insights.processor.updateMenstruationCardType
import app.analytics.events.AppAnalyticsEvent
import com.misano.feature.insights.insights.core.MenstruationLinesCardType
import com.misano.library.analytics.ampli.InsightsChartTypeChanged.ChartType
import com.misano.library.analytics.ampli.InsightsChartTypeChanged.InsightsCard

internal suspend fun InsightsViewModel.handleMenstruationByCycleChanged(newCardType: MenstruationLinesCardType?) {
    // A null choice skips the tracking and the update.
    if (newCardType != null) {
        // Being an expression, this when must cover every MenstruationLinesCardType, so a new
        // value will not compile until it is mapped here.
        val chartType = when (newCardType) {
            MenstruationLinesCardType.Aura -> ChartType.AURAS
            MenstruationLinesCardType.Seizure -> ChartType.SEIZURES
        }
        analyticsTracker.track(
            AppAnalyticsEvent(chartType, InsightsCard.HEALTH_MENSTRUATION),
            null,
        )
        // The analytics event is sent before the new type is stored.
        reasonsProcessor.updateMenstruationCardType(newCardType)
    }

    InsightsViewModel.updateState(mutableState) { copy(bottomSheetEvent = null) }
}
