/*
 * Each read of insightsEnabled blocks the calling thread until the DAO flow emits, then returns
 * that first value.
 */
package com.misano.feature.settings.notifications.ui

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

internal class UiStateInsightsLoader(private val viewModel: NotificationSettingsViewModel) {
    val insightsEnabled get() = runBlocking { viewModel.remindersDao.isInsightsNotificationsEnabledFlow().first() }
}
