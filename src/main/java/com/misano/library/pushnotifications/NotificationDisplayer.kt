/*
 * Posts the one-day appointment reminder. It builds a tap intent that opens the app's launch
 * activity with an extra naming this reminder, then formats the title from the given title and
 * date. It posts the notification on the reminders channel only when notifications are enabled,
 * and logs an analytics event at that moment.
 */
package com.misano.library.pushnotifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.R as UiR
import com.misano.library.analytics.AnalyticsController

/**
 * Allows notifications to be displayed across the app.
 */
class NotificationDisplayer(private val analyticsController: AnalyticsController) {

    fun displayOneDayToAppointmentNotification(
        context: Context,
        title: String,
        date: String
    ) {
        val contentIntent = launchEpsyIntent(
            context, mapOf(
                NotificationParams.ExtraKey to NotificationParams.Appointment.OneDayAppointmentReminderKey
            )
        )

        // The formatted string is trimmed, so an empty title or date leaves no stray leading or
        // trailing spaces.
        val notificationTitle = context.getString(
            R.string.notification_title_one_day_appointment_reminder,
            title,
            date
        ).trim()
        val builder = NotificationCompat.Builder(context, PushNotificationChannels.MED_REMINDER_CHANNEL_ID)
            .setSmallIcon(UiR.drawable.ic_calendar)
            .setContentTitle(notificationTitle)
            .setContentText(context.getString(R.string.notification_text_one_day_appointment_reminder))
            .setContentIntent(contentIntent)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)

        with(NotificationManagerCompat.from(context)) {
            // When notifications are disabled nothing is posted and no event is logged.
            if (areNotificationsEnabled()) {
                analyticsController.logEvent("appointment_24_reminder.viewed")
                // The fixed id means a newer one-day reminder replaces one still on screen instead
                // of adding another.
                notify(NotificationParams.Appointment.NotificationOneDayId, builder.build())
            }
        }
    }

    /**
     * Builds a PendingIntent that opens the app's launch activity with the given extras.
     */
    private fun launchEpsyIntent(
        context: Context,
        extras: Map<String, String>
    ): PendingIntent {
        // Throws if the package manager returns no launch intent for this package.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .setPackage(null)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            )

        // Each map entry becomes a string extra; an empty map yields a plain launch intent.
        for ((key, value) in extras) {
            intent.putExtra(key, value)
        }

        return PendingIntent.getActivity(
            context,
            LAUNCH_EPSY_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }
}

/**
 * Every PendingIntent from this class shares this request code, and Android matches PendingIntents
 * without comparing extras.
 */
private const val LAUNCH_EPSY_REQUEST_CODE = 1
