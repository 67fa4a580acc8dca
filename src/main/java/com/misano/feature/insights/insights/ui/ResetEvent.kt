package com.misano.feature.insights.insights.ui

/**
 * Clears the sheet, the navigation and the all-lines sheets (except the menstruation one).
 */
data object ResetEvent : InsightsEvent
