package com.misano.feature.insights.insights.ui

/**
 * Opens Health Connect's install page (the health data nudge, without Health Connect).
 */
internal data object NavigateToHealthConnectInstall : InsightsSheetEvent
