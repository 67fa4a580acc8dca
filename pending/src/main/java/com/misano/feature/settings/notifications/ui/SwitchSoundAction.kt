/*
 * Saves the alternate reminder sound choice to remindersDao. It must run inside a coroutine.
 */
package com.misano.feature.settings.notifications.ui

internal class SwitchSoundAction(
    private val viewModel: NotificationSettingsViewModel,
    private val useAlternate: Boolean, ) {
    suspend operator fun invoke() {
        viewModel.remindersDao.setAlternateMedReminderSound(useAlternate)
    }
}
