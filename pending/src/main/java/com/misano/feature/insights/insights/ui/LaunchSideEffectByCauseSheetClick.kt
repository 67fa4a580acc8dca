package com.misano.feature.insights.insights.ui

import app.collections.DataMap
import com.misano.feature.insights.InsightType

/**
 * A data class representing a click to launch a side effect by cause sheet.
 */
data class LaunchSideEffectByCauseSheetClick(val insightType: InsightType, val sideEffects: DataMap) : InsightsEvent
