package com.misano.feature.insights.insights.ui

import app.collections.DataPoints
import com.misano.feature.insights.InsightType

/**
 * Equality covers both the insight type and the triggers, so the same type with new points is a
 * distinct event.
 */
data class LaunchSeizureTriggersSheetClick(
    val insightType: InsightType,
    val triggers: DataPoints
) : InsightsEvent
