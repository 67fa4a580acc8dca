/*
 * Reads the stored total-graph date range for an insight type and opens the change-date-range
 * bottom sheet with it as the current choice.
 */
package com.misano.feature.insights.insights.ui

import com.misano.epsy.core.ui.designsystem.charts.DateRange
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.insights.processor.retrieveTotalGraphDateType

internal suspend fun InsightsViewModel.handleDateRangeChangeClicked(insightType: InsightType) {
    // The cast throws if the stored value is not a DateRange.
    val dateRange = reasonsProcessor.retrieveTotalGraphDateType(insightType) as DateRange
    InsightsViewModel.updateState(mutableState) {
        copy(
            bottomSheetEvent = ChangeDateRange(insightType = insightType, currentDateRange = dateRange),
        )
    }
}
