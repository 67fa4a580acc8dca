/*
 * InsightsEvent naming the insight type whose total graph got a next-date click.
 */
package com.misano.feature.insights.insights.ui

import com.misano.feature.insights.InsightType

data class TotalGraphNextDateClick(
	val insightType: InsightType,
): InsightsEvent
