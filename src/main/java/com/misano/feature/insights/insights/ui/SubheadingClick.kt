/*
 * Event raised when an insight type's subheading is clicked.
 */
package com.misano.feature.insights.insights.ui

import com.misano.feature.insights.InsightType

data class SubheadingClick(val insightType: InsightType) : InsightsEvent
