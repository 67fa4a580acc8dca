package com.misano.feature.insights.insights.ui

/**
 * Clears the open sheet event, leaving the rest of the state as it is.
 */
data object InsightsSeizureEvent : InsightsEvent
