package com.misano.feature.insights.insights.ui

import com.misano.epsy.core.ui.designsystem.cards.DonutData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet

/**
 * heroDatapoint accepts any InsightsMarker, such as IconValue or DayNightValue; order holds the
 * legend entries, side effect causes or day and night.
 */
data class DonutCardState(
    val headline: String,
    val order: ImmutableSet<*>,
    val dataPoints: ImmutableList<DonutData>,
    val heroDatapoint: InsightsMarker,
)
