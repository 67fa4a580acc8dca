package com.misano.feature.insights.insights.ui

/**
 * Opens the day and night times picker.
 */
data object DayNightTimeChangeClick : InsightsEvent
