/*
 * InsightsEvent carrying an insight type and the duration lines, both fixed at construction.
 */
package com.misano.feature.insights.insights.ui

import com.misano.epsy.core.ui.designsystem.cards.LineData
import kotlinx.collections.immutable.ImmutableList
import com.misano.feature.insights.InsightType

data class LaunchDurationSheetClick(
    val insightType: InsightType,
    val durations: ImmutableList<LineData>
) : InsightsEvent
