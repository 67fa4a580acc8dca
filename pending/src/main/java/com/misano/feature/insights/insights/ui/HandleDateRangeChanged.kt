package com.misano.feature.insights.insights.ui

import com.misano.epsy.core.ui.designsystem.charts.DateRange
import com.misano.feature.insights.InsightType
import com.misano.library.analytics.ampli.InsightsDateRangeChanged

private suspend fun InsightsViewModel.handleDateRangeChanged(
    insightType: InsightType,
    newType: DateRange?,
) {
    // A null range means the sheet closed without a choice, so nothing is tracked or saved.
    if (newType != null) {
        analyticsTracker.track(
            InsightsDateRangeChanged(
                range =
                    when (newType) {
                        DateRange.Week -> InsightsDateRangeChanged.Range.WEEK
                        DateRange.Month -> InsightsDateRangeChanged.Range.MONTH
                        DateRange.Year -> InsightsDateRangeChanged.Range.YEAR
                    },
            ),
            null,
        )
        reasonsProcessor.updateTotalGraphDateType(insightType, newType)
    }

    // Runs on both paths so the sheet is cleared even when no range was picked.
    mutableState.updateState { copy(bottomSheetEvent = null) }
}
