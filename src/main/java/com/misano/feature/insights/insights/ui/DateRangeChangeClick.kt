/*
 * An InsightsEvent carrying only the insight type whose date range was clicked.
 */
package com.misano.feature.insights.insights.ui

import com.misano.feature.insights.InsightType

data class DateRangeChangeClick(
    val insightType: InsightType,
) : InsightsEvent
