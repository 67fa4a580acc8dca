package com.misano.feature.insights.insights.ui

/**
 * Clears the sync flag.
 */
data object RefreshClick : InsightsEvent
