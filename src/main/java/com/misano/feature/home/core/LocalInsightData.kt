package com.misano.feature.home.core

import com.misano.epsy.core.ui.components.Mood
import com.misano.feature.insights.InsightType

/** Insight card data built from the last event report. */
internal data class LocalInsightData(
    val targetInsightsType: InsightType,
    val topHeading: String?,
    val lastEvent: String?,
    val dataString: String?,
    val icon: Mood,
) : HomeSignal
