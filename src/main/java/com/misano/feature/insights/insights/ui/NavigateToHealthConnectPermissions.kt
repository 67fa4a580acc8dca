package com.misano.feature.insights.insights.ui

/**
 * Opens the app's Health Connect setup, which asks for the read permissions (the health data
 * nudge, with Health Connect installed).
 */
internal data object NavigateToHealthConnectPermissions : InsightsSheetEvent
