/*
 * An InsightsRoute holding only the targeted insight type, and it prints as
 * Loading(targetType=...).
 */
package com.misano.feature.insights.insights.ui

import com.misano.feature.insights.InsightType

data class LoadingInsightsState(
    val targetType: InsightType
) : InsightsRoute {
    override fun toString(): String = "Loading(targetType=$targetType)"
}
