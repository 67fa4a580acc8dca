package com.misano.feature.insights.insights.ui

import app.collections.DataPoints

/**
 * Carries the data points for the health data type being changed to.
 */
data class ChangeHealthDataType(
    val values: DataPoints
): InsightsItemSource
