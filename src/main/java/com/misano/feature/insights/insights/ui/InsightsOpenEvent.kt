package com.misano.feature.insights.insights.ui

/**
 * The health data nudge's button: the view model opens the Health Connect step that the health
 * data sync needs (install, or the setup that asks for the permissions), without waiting for it.
 */
data object InsightsOpenEvent : InsightsEvent
