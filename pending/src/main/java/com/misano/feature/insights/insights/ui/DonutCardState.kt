package com.misano.feature.insights.insights.ui

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.implementations.persistentOrderedSet.b_2

/**
 * heroDatapoint accepts any InsightsMarker, such as IconValue or DayNightValue.
 */
data class DonutCardState(
    val headline: String,
    val order: b_2<*>,
    val dataPoints: ImmutableList,
    val heroDatapoint: InsightsMarker,
)
