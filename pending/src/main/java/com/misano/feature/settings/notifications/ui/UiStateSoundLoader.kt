/*
 * Each read of soundEnabled blocks the calling thread until the DAO's sound flow emits, then
 * returns that first value.
 */
package com.misano.feature.settings.notifications.ui

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

internal class UiStateSoundLoader(private val viewModel: NotificationSettingsViewModel) {
    val soundEnabled
        get() = runBlocking { viewModel.remindersDao.getSoundSettingsFlow().first() }
}
