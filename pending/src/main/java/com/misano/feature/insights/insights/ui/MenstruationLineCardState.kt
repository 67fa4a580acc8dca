package com.misano.feature.insights.insights.ui

import app.collections.DataPoints
import com.misano.feature.insights.insights.core.MenstruationLinesCardType

/**
 * Every field takes part in equals, so changing any one list gives a distinct state.
 */
data class MenstruationLineCardState(
    val title: String,

    val subheading: String,

    val eventType: MenstruationLinesCardType,

    val possibleEventTypes: DataPoints,

    val linesData: DataPoints,

    val allLinesData: DataPoints
)
