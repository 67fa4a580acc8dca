/*
 * Notification channel ids; the one-day appointment reminder is posted on MED_REMINDER_CHANNEL_ID.
 */
package com.misano.library.pushnotifications

object PushNotificationChannels {
    const val MED_REMINDER_CHANNEL_ID = "Reminders"
    const val MED_REMINDER_ALT_CHANNEL_ID = "Reminders_Alt"
    const val CLOUD_MESSAGE_CHANNEL_ID = "General"
    const val MEDIA_FILE_UPLOAD_CHANNEL_ID = "Media upload"
}
