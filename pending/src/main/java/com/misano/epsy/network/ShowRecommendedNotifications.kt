package com.misano.epsy.network

import kotlinx.coroutines.flow.first

suspend fun ApplicationAuthHelper.showRecommendedNotifications(): Boolean {
    // Suspends until the flow emits, then returns only that first value.
    return settingsPreferences.value.recommendationsNotificationsFlow.first()
}
