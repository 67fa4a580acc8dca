package com.misano.feature.insights.insights.ui

import com.misano.epsy.core.ui.components.Mood

/**
 * The two text fields hold display strings, and direction is a Mood rather than a number.
 */
data class ReportCardState(
    val lastEvent: String,
    val dataString: String,
    val direction: Mood
)
