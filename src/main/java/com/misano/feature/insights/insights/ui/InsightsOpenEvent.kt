package com.misano.feature.insights.insights.ui

/**
 * Asks for a health data sync; the view model starts it without waiting for it.
 */
data object InsightsOpenEvent : InsightsEvent
