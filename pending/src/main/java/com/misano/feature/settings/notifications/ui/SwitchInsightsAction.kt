/*
 * Saves the insights notification flag to remindersDao. It must run inside a coroutine.
 */
package com.misano.feature.settings.notifications.ui

internal class SwitchInsightsAction(
    private val viewModel: NotificationSettingsViewModel,
    private val insightsEnabled: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.remindersDao.setInsightsNotifications(insightsEnabled)
    }
}
