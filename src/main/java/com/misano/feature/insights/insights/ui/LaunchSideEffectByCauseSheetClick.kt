package com.misano.feature.insights.insights.ui

import com.misano.epsy.core.ui.designsystem.cards.LineData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import com.misano.feature.insights.InsightType

/**
 * A data class representing a click to launch a side effect by cause sheet.
 */
data class LaunchSideEffectByCauseSheetClick(val insightType: InsightType, val sideEffects: ImmutableMap<String, ImmutableList<LineData>>) : InsightsEvent
