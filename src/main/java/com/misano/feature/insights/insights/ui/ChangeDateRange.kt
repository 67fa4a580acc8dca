/*
 * Pairs an insight type with its currently shown date range as an insights item source.
 */
package com.misano.feature.insights.insights.ui

import com.misano.epsy.core.ui.designsystem.charts.DateRange
import com.misano.feature.insights.InsightType

data class ChangeDateRange(
    val insightType: InsightType,
    val currentDateRange: DateRange
) : InsightsItemSource
