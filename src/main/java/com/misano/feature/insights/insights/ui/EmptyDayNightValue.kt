package com.misano.feature.insights.insights.ui

/**
 * The day/night card's centre value when there are no events: nothing to show.
 */
data object EmptyDayNightValue : InsightsMarker
