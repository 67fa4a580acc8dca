/*
 * Every access to recommendationsEnabled re-reads the DAO flow and blocks the caller until the
 * first value arrives.
 */
package com.misano.feature.settings.notifications.ui

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

internal class UiStateRecommendationsLoader(private val viewModel: NotificationSettingsViewModel) {
    val recommendationsEnabled
        get() = runBlocking { viewModel.remindersDao.isRecommendationsNotificationsEnabledFlow().first() }
}
