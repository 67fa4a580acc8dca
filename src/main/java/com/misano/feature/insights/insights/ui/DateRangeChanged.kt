/*
 * An InsightsEvent pairing an insight type with its new date range, which may be null.
 */
package com.misano.feature.insights.insights.ui

import com.misano.epsy.core.ui.designsystem.charts.DateRange
import com.misano.feature.insights.InsightType

data class DateRangeChanged(
    val insightType: InsightType,
    val newDateRange: DateRange?,
) : InsightsEvent
