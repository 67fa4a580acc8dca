package com.misano.feature.insights.insights.ui

/**
 * Clears the sync flag and any pending navigation.
 */
data object InsightsCloseEvent : InsightsEvent
