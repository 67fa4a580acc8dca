package com.misano.feature.insights.insights.ui

import app.collections.DataPoints
import kotlinx.collections.immutable.implementations.persistentOrderedSet.b_2

/**
 * heroDatapoint accepts any InsightsMarker, such as IconValue or DayNightValue.
 */
data class DonutCardState(
    val headline: String,
    val order: b_2<*>,
    val dataPoints: DataPoints,
    val heroDatapoint: InsightsMarker,
)
