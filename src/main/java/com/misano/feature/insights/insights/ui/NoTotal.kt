package com.misano.feature.insights.insights.ui

/**
 * The donut card's centre value when no event has a cause: nothing to show.
 */
data object NoTotal : InsightsMarker
