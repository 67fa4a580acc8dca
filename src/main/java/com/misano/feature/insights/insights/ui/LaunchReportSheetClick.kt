/*
 * InsightsEvent carrying only an insight type, with no line data.
 */
package com.misano.feature.insights.insights.ui

import com.misano.feature.insights.InsightType

data class LaunchReportSheetClick(
    val insightType: InsightType
) : InsightsEvent
