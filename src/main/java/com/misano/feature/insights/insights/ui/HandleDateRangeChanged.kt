/*
 * Applies a date range picked in the sheet. When one is given, it is tracked as an analytics event
 * and stored for the insight type, and in every case the sheet is closed.
 */
package com.misano.feature.insights.insights.ui

import com.misano.epsy.core.ui.designsystem.charts.DateRange
import app.analytics.events.AppAnalyticsEvent
import com.misano.feature.insights.InsightType
import com.misano.feature.insights.insights.processor.updateTotalGraphDateType
import com.misano.library.analytics.ampli.InsightsDateRangeChanged

internal suspend fun InsightsViewModel.handleDateRangeChanged(
    insightType: InsightType,
    newType: DateRange?,
) {
    // Null means the sheet was dismissed without a choice, so nothing is tracked or stored.
    if (newType != null) {
        val range =
            when (newType) {
                // This `when` is used as a value, so it must cover every DateRange; a new range
                // will not compile until it is mapped here.
                DateRange.Week -> InsightsDateRangeChanged.Range.WEEK
                DateRange.Month -> InsightsDateRangeChanged.Range.MONTH
                DateRange.Year -> InsightsDateRangeChanged.Range.YEAR
            }
        // Sent as the Ampli event it stands for: its name and its one property.
        val rangeEvent = AppAnalyticsEvent()
        rangeEvent.eventName = "insights.date_range_changed"
        rangeEvent.properties = mapOf("range" to range.value)
        analyticsTracker.track(rangeEvent, null)
        reasonsProcessor.updateTotalGraphDateType(insightType, newType)
    }

    InsightsViewModel.updateState(mutableState) { copy(bottomSheetEvent = null) }
}
