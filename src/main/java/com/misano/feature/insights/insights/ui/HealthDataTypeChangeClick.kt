package com.misano.feature.insights.insights.ui

/**
 * Opens the health data type picker.
 */
data object HealthDataTypeChangeClick : InsightsEvent
