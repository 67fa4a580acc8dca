/*
 * Handles each action from the notification settings screen by flipping one flag in uiState,
 * saving the new value in a coroutine on viewModelScope, and running any side effect right away on
 * the calling thread. Saving happens through the Switch*Action classes, which write to
 * remindersDao.
 */
package com.misano.feature.settings.notifications.ui

import android.media.MediaPlayer
import android.media.RingtoneManager
import androidx.lifecycle.viewModelScope
import com.misano.feature.settings.R
import com.misano.library.toaster.ToasterType
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

internal fun NotificationSettingsViewModel.execute(event: ViewAction) {
    when (event) {
        ViewAction.CreateAccountDefaults -> {
            // updateAndGet returns the flipped state, so the saved value and the preview match
            // what the UI now shows. For example, soundEnabled false becomes true, true is saved,
            // and the alternate sound plays.
            val newState = uiState.updateAndGet { it.copy(soundEnabled = !it.soundEnabled) }
            val useAlternate = newState.soundEnabled
            viewModelScope.launch {
                SwitchSoundAction(this@execute, useAlternate).invoke()
            }

            // Play the selected sound as a preview.
            if (useAlternate) {
                // The player releases itself when playback completes, so no reference needs to be
                // kept.
                MediaPlayer.create(analytics.context, R.raw.pill_reminder).apply {
                    setOnCompletionListener { it.release() }
                }.start()
            } else {
                // When the alternate sound is off, the preview uses the system default
                // notification sound instead.
                val defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                RingtoneManager.getRingtone(analytics.context, defaultUri).play()
            }
        }

        ViewAction.CreateAccountFailure -> {
            val newState = uiState.updateAndGet { it.copy(recommendationsEnabled = !it.recommendationsEnabled) }
            viewModelScope.launch {
                SwitchRecommendationsAction(this@execute, newState.recommendationsEnabled).invoke()
            }
        }

        ViewAction.AuraState -> {
            val newState = uiState.updateAndGet { it.copy(insightsEnabled = !it.insightsEnabled) }
            viewModelScope.launch {
                SwitchInsightsAction(this@execute, newState.insightsEnabled).invoke()
            }
            // Turning insights on schedules the reminder. Turning it off cancels the pending
            // notification by its fixed id and key.
            if (newState.insightsEnabled) {
                insightsRepository.schedule()
            } else {
                insightsRepository.pushNotifications.cancel(
                    notificationId = 11491117,
                    key = "insights_weekly_reminder_key"
                )
            }
        }

        // Clearing resetEnabled disables the reset control in SwitchListItemContent.
        ViewAction.AnswerOption -> {
            uiState.update {
                it.copy(resetEnabled = false)
            }
            medRemindersRepository.resetReminders()
            toaster.show(application, ToasterType.CONFIRM)
        }
    }
}
