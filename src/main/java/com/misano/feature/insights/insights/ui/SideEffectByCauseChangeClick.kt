package com.misano.feature.insights.insights.ui

/**
 * Opens the side effect cause picker.
 */
data object SideEffectByCauseChangeClick : InsightsEvent
