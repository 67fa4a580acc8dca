/*
 * Creates the app's notification channels and picks which medication reminder channel to post to.
 * initAllChannels registers two medication channels that differ only in sound, plus a general
 * channel and a media upload channel. getMedicationChannelId then chooses between the two
 * medication IDs from a stored preference, so both methods must use the same ID strings. On
 * Android versions with channels, a channel must be registered before notifications are posted to
 * it.
 */
package com.misano.epsy.infrastructure.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.provider.Settings

import androidx.core.content.ContextCompat

import com.misano.library.datasource.settings.SettingsPreferences
import com.misano.epsy.core.strings.R
import com.misano.library.analytics.AnalyticsController
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class NotificationChannelManager(
    private val applicationContext: Context,
    private val settings: SettingsPreferences
) {

    /**
     * Each channel creator fetches the system service itself, so the three calls can run in any
     * order, and repeating them reuses the same IDs.
     */
    fun initAllChannels() {
        initMedReminderChannels()
        initGeneralChannel()
        initMediaFileUploadChannel()
    }

    /**
     * Blocks the calling thread until the preference flow emits its first value, and records that
     * value as an analytics user property on every call; true selects the channel whose sound is
     * the bundled pill sound.
     */
    fun getMedicationChannelId(): String {
        val altSound = runBlocking { settings.alternateMedReminderSound.first() }

        AnalyticsController.instance
            .setUserProperty("alt_reminder_sound", altSound)

        return if (altSound) {
            "Reminders_Alt"
        } else {
            "Reminders"
        }
    }

    private fun initMedReminderChannels() {
        val notificationManager = ContextCompat.getSystemService(
            applicationContext,
            NotificationManager::class.java
        )

        // Both medication channels share this name, this description and high importance.
        val name = applicationContext.getString(R.string.push_channel_med_reminder_name)
        val descriptionText = applicationContext.getString(R.string.push_channel_med_reminder_description)
        val normalImportance = NotificationManager.IMPORTANCE_HIGH
        val normalMedChannel = NotificationChannel("Reminders", name, normalImportance)
        val alternateMedChannel = NotificationChannel("Reminders_Alt", name, normalImportance)
        normalMedChannel.description = descriptionText
        alternateMedChannel.description = descriptionText

        val defaultSoundUri = Settings.System.DEFAULT_NOTIFICATION_URI
        // Points at the raw resource pill_sound inside this app's own package.
        val alternateSoundUri: Uri =
            Uri.parse(
                "android.resource://" + applicationContext.packageName + "/raw/pill_sound"
            )

        val attributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        // Only the sound differs between the two channels, and getMedicationChannelId maps the
        // preference to one of these two IDs.
        normalMedChannel.setSound(defaultSoundUri, attributes)
        alternateMedChannel.setSound(alternateSoundUri, attributes)

        // Register the channel with the system
        notificationManager?.createNotificationChannel(normalMedChannel)
        // getSystemService may return null, and the safe calls then skip registration without an
        // error.
        notificationManager?.createNotificationChannel(alternateMedChannel)
    }

    private fun initMediaFileUploadChannel() {
        // Create the NotificationChannel
        val name = applicationContext.getString(R.string.push_channel_media_upload_name)
        val descriptionText = applicationContext.getString(R.string.push_channel_media_upload_description)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // Default importance, lower than the high importance of the medication and general
        // channels.
        val thisChannel = NotificationChannel("Media upload", name, importance)
        thisChannel.description = descriptionText

        // Register the channel with the system
        ContextCompat.getSystemService(
            applicationContext,
            NotificationManager::class.java
        )?.createNotificationChannel(thisChannel)
    }

    private fun initGeneralChannel() {
        // Create the NotificationChannel
        val name = applicationContext.getString(R.string.push_channel_general_name)
        val descriptionText = applicationContext.getString(R.string.push_channel_general_description)
        val importance = NotificationManager.IMPORTANCE_HIGH
        val thisChannel = NotificationChannel("General", name, importance)
        thisChannel.description = descriptionText

        // Register the channel with the system
        val notificationManager = ContextCompat.getSystemService(
            applicationContext,
            NotificationManager::class.java
        )
        notificationManager?.createNotificationChannel(thisChannel)
    }
}
