/*
 * Saves the recommendations notification flag to remindersDao. It must be called from a coroutine.
 */
package com.misano.feature.settings.notifications.ui

internal class SwitchRecommendationsAction(
    private val viewModel: NotificationSettingsViewModel,
    private val recommendationsEnabled: Boolean, ) {
    suspend operator fun invoke() {
        viewModel.remindersDao.setRecommendationsNotifications(recommendationsEnabled)
    }
}
