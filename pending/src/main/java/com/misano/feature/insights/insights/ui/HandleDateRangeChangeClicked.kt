package com.misano.feature.insights.insights.ui

import com.misano.feature.insights.InsightType

/**
 * Opens the date range sheet preset to the range currently stored for this insight type.
 */
private suspend fun InsightsViewModel.handleDateRangeChangeClicked(insightType: InsightType) {
    val dateRange = reasonsProcessor.retrieveTotalGraphDateType(insightType)
    mutableState.updateState {
        copy(
            bottomSheetEvent = ChangeDateRange(insightType = insightType, dateRange = dateRange),
        )
    }
}
