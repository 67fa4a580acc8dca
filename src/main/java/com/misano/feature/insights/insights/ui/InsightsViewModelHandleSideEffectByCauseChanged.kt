package com.misano.feature.insights.insights.ui

import com.misano.feature.insights.insights.processor.updateSideEffectByCauseCardType
import app.analytics.events.AppAnalyticsEvent
import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum
import com.misano.library.analytics.ampli.InsightsChartTypeChanged.ChartType
import com.misano.library.analytics.ampli.InsightsChartTypeChanged.InsightsCard

internal suspend fun InsightsViewModel.handleSideEffectByCauseChanged(newCause: SideEffectCauseEnum?) {
    newCause?.let {
        // --- START: ANALYTICS INSTRUMENTATION (EXPLICIT WHEN) ---

        // 1. Explicitly map each cause to its corresponding chart type.
        val chartType = when (it) {
            // This when is an expression with no else, so a new cause value will not compile until
            // mapped here.
            SideEffectCauseEnum.SEIZURE -> ChartType.SEIZURES
            SideEffectCauseEnum.MEDICATION -> ChartType.MEDICATION
            SideEffectCauseEnum.NOT_SURE -> ChartType.NOT_SURE
        }

        // 2. Track the chart type change of the side effect card.
        analyticsTracker.track(
            AppAnalyticsEvent(chartType, InsightsCard.SIDE_EFFECT_TOP),
            null
        )

        // --- END: ANALYTICS INSTRUMENTATION ---
        reasonsProcessor.updateSideEffectByCauseCardType(it)
    }
    // Runs even when newCause is null, so dismissing closes the sheet and leaves the stored cause
    // unchanged.
    InsightsViewModel.updateState(mutableState) { copy(bottomSheetEvent = null) }
}
