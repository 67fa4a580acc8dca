/*
 * Builds and posts the app's local notifications: medication reminders with snooze and log
 * actions, a legacy reminder, prompts to add a medication or a medical device, and appointment
 * reminders one day and one hour ahead. Each method builds a launch intent for the app and wraps
 * it in a PendingIntent. It then picks a channel, mostly through NotificationChannelManager so
 * that the alternate sound setting applies. A notification is posted under its ID only when
 * notifications are enabled. Reminder actions are broadcast to NotificationActionReceiver, and
 * createActionTrigger copies the reminder's fields into that intent.
 */
package com.misano.epsy.infrastructure.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf

import com.misano.epsy.core.strings.R
import com.misano.core.ext.toTemporalDateTimeEndOfDay
import com.misano.epsy.utils.convertToDisplayTime
import com.misano.library.analytics.AnalyticsController

import java.util.Calendar

import timber.log.Timber

/**
 * Shared by the launch PendingIntents whose intents carry no extras, so those calls resolve to one
 * PendingIntent.
 */
private const val LAUNCH_EPSY_REQUEST_CODE = 1

class NotificationDisplayManager(
    private val notificationChannelManager: NotificationChannelManager,
) {

    /**
     * Shows the notification for one scheduled MedReminder; the reminder's time must be non-null,
     * because its id and display time read it with !!.
     */
    fun showReminderNotification(
        context: Context,
        medReminder: MedReminder
    ) {
        // Intent that opens the app
        val intent = context.packageManager.getLaunchIntentForPackage(
            context.packageName
        )!!
            .setPackage(null)
            .setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            )
        val pendingIntent = PendingIntent.getActivity(
            context,
            LAUNCH_EPSY_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // text of the notification
        val text = context.getString(
            R.string.notification_message_medication_reminder,
            convertToDisplayTime(
                context,
                medReminder.timeWithoutZone
            )
        )

        // snooze
        val postponeIntent =
            createActionTrigger(
                context, medReminder,
                "schedule_snoozed_log_medication_reminder"
            )
        // log medication taken
        val logMedicationTakenIntent =
            createActionTrigger(
                context, medReminder,
                "log_med_taken_on_time"
            )

        // action to postpone
        val postponePendingIntent = PendingIntent.getBroadcast(
            context, medReminder.id,
            postponeIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
        )
        // action to log taken
        val logMedicationTakenPendingIntent = PendingIntent.getBroadcast(
            context, medReminder.id,
            logMedicationTakenIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
        )

        // Both action PendingIntents share request code medReminder.id but stay distinct, because
        // their intents carry different actions; FLAG_ONE_SHOT lets each be sent once. The channel
        // is looked up at build time, so a change to the sound preference applies to the next
        // reminder.
        val builder = NotificationCompat.Builder(
            context, notificationChannelManager.getMedicationChannelId()
        )
            .setSmallIcon(com.misano.epsy.core.ui.R.drawable.ic_med_pill)
            .setContentTitle(context.getString(R.string.notification_title_medication_reminder))
            .setContentText(text)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .addAction(
                com.misano.epsy.R.drawable.ic_snooze,
                context.getString(R.string.notification_action_snooze),
                postponePendingIntent
            )
            .addAction(
                com.misano.epsy.R.drawable.ic_taken,
                context.getString(R.string.notification_action_log_now),
                logMedicationTakenPendingIntent
            )
            .setAutoCancel(true)
            .setTimeoutAfter(
                Calendar.getInstance().let {
                    // The timeout is the milliseconds left until the end-of-day instant derived
                    // from now, so an ignored reminder is removed at day's end; for example, at
                    // 22:00 with an end of day at 23:59:59.999 the timeout is 7,199,999 ms.
                    val currentMillis = it.timeInMillis
                    val endOfCurrentDay = it.toTemporalDateTimeEndOfDay().toDate().time
                    endOfCurrentDay - currentMillis
                }
            )

        // The tag timeId and the id from the clock time together key the notification. Two
        // reminders at the same minute with different timeIds show side by side, while a repeat
        // with both values equal replaces the earlier one.
        with(NotificationManagerCompat.from(context)) {
            // notificationId is a unique int for each notification that you must define
            Timber.d("Sending notification ID: %s", medReminder.id)
            // Exactly one of the two analytics events is logged per call, depending on whether the
            // user allows notifications from the app.
            val afterNotificationsEnabled = areNotificationsEnabled()
            if (afterNotificationsEnabled) {
                // timeId may be null, and the notification is then keyed by the id alone.
                notify(medReminder.timeId, medReminder.id, builder.build())
                AnalyticsController.instance.logEvent("Meds_Notification.viewed")
            }

            // This is a separate if on the same value, so the blocked event fires only when
            // nothing was posted.
            if (!afterNotificationsEnabled) {
                AnalyticsController.instance.logEvent("Meds_Notification.blocked")
            }
        }
    }

    /**
     * Shows a reminder with no time, no text argument, no actions and no timeout, so it stays
     * until it is tapped or dismissed.
     */
    fun showLegacyReminderNotification(
        context: Context
    ) {
        // Create intent that opens the app
        val intent = context.packageManager.getLaunchIntentForPackage(
            context.packageName
        )!!
            .setPackage(null)
            .setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            )
        val pendingIntent = PendingIntent.getActivity(
            context,
            LAUNCH_EPSY_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // Text of the notification
        val text = context.getString(R.string.notification_message_medication_reminder_legacy)

        // Create the notification
        val builder = NotificationCompat.Builder(
            context, notificationChannelManager.getMedicationChannelId()
        )
            .setSmallIcon(com.misano.epsy.core.ui.R.drawable.ic_med_pill)
            .setContentTitle(context.getString(R.string.notification_title_medication_reminder))
            .setContentText(text)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)

        with(NotificationManagerCompat.from(context)) {
            val afterNotificationsEnabled = areNotificationsEnabled()
            if (afterNotificationsEnabled) {
                // fixed ID shared by all legacy reminders
                val legacyNotificationId = 10000
                // Posting with this ID and no tag replaces any earlier legacy reminder still on
                // screen instead of stacking a new one.
                notify(legacyNotificationId, builder.build())
                AnalyticsController.instance.logEvent("Meds_Notification.viewed")
            }
            if (!afterNotificationsEnabled) {
                AnalyticsController.instance.logEvent("Meds_Notification.blocked")
            }
        }
    }

    /**
     * Prompts the user to add a medical device on the medication channel at default priority;
     * unlike the reminders, it logs no analytics, and it does nothing when notifications are
     * disabled.
     */
    fun showAddMedicalDeviceReminder(
        context: Context
    ) {
        // Create intent that opens the app
        val intent = context.packageManager.getLaunchIntentForPackage(
            context.packageName
        )!!
            .setPackage(null)
            .setFlags(0)
        // The launch intent here has its flags cleared to 0, so it carries neither the new-task
        // flag nor the reset-task flag.
        val pendingIntent = PendingIntent.getActivity(
            context,
            LAUNCH_EPSY_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // Text of the notification
        val text = context.getString(R.string.notification_message_add_medical_device_reminder)

        // Uses the alert icon and its own title string, but the same medication channel as the
        // reminders.
        val builder = NotificationCompat.Builder(
            context, notificationChannelManager.getMedicationChannelId()
        )
            .setSmallIcon(com.misano.epsy.R.drawable.ic_alert)
            .setContentTitle(context.getString(R.string.notification_title_add_medical_device_reminder))
            .setContentText(text)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)

        with(NotificationManagerCompat.from(context)) {
            // A fixed ID, so a second prompt replaces the first.
            val notificationId = 1008
            Timber.d("Showing notification ID: %s", notificationId)
            if (areNotificationsEnabled()) {
                notify(notificationId, builder.build())
            }
        }
    }

    /**
     * Prompts the user to add a medication, with the app logo as the large icon and an accent
     * color.
     */
    fun showAddMedicationNotification(
        context: Context
    ) {
        // Create intent that opens the app
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .setPackage(null)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)

        val pendingIntent = PendingIntent.getActivity(
            context,
            LAUNCH_EPSY_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // Text of the notification
        val title = context.getString(R.string.notification_title_add_medication_reminder)
        val text = context.getString(R.string.notification_message_add_medication_reminder)
        // Decoded from resources on every call, and used only by this notification.
        val largeIcon = BitmapFactory.decodeResource(context.resources, com.misano.epsy.R.drawable.ic_epsy_logo)

        val builder = NotificationCompat.Builder(
            context,
            notificationChannelManager.getMedicationChannelId()
        )
            .setSmallIcon(com.misano.epsy.core.ui.R.drawable.ic_med_pill)
            .setLargeIcon(largeIcon)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setColor(0xFF00FFFF.toInt())
            .setAutoCancel(true)

        with(NotificationManagerCompat.from(context)) {
            // Fixed, so repeated prompts replace one another.
            val notificationId = 1006
            Timber.v("Sending notification ID: %s", notificationId)
            if (areNotificationsEnabled()) {
                notify(notificationId, builder.build())
            }
        }
    }

    /**
     * Posts on the "Reminders" channel by ID directly, so the alternate sound preference is not
     * consulted. It logs the viewed event even when notifications are disabled.
     */
    fun showOneDayToAppointmentNotification(
        context: Context,
        title: String,
        date: String
    ) {
        // Create intent that opens the app
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .setPackage(null)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            .putExtra("appointment_reminder_clicked", "day")

        // Its own request code (the notification's id): launch intents that differ only in
        // extras would otherwise be one PendingIntent, with the extras of the first one made.
        val pendingIntent = PendingIntent.getActivity(
            context,
            9998,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // Text of the notification
        val text =
            context.getString(
                R.string.notification_text_one_day_appointment_reminder
            )
        val contentTitle =
            context.getString(
                R.string.notification_title_one_day_appointment_reminder,
                title,
                date
            )

        // Uses the calendar icon from the Material library instead of the app's pill icon.
        val builder = NotificationCompat.Builder(
            context,
            "Reminders"
        )
            .setSmallIcon(
                com.google.android.material.R
                    .drawable.material_ic_calendar_black_24dp
            )
            .setContentTitle(
                contentTitle
            )
            .setContentText(
                text
            )
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)

        with(NotificationManagerCompat.from(context)) {
            // notificationId is a unique int for each notification that you must define
            val notificationId = 9998
            if (areNotificationsEnabled()) {
                notify(notificationId, builder.build())
            }
        }

        AnalyticsController.instance.logEvent("pre_appointment_reminder.viewed", bundleOf("time" to "day"))
    }

    /**
     * Same as the one-day variant but with the extra "hour" and with 9999 as both request code and
     * notification ID, so the two appointment notifications and their launch intents stay
     * separate.
     */
    fun showOneHourToAppointmentNotification(
        context: Context,
        title: String,
        date: String
    ) {
        // Create intent that opens the app
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .setPackage(null)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            .putExtra("appointment_reminder_clicked", "hour")

        val pendingIntent = PendingIntent.getActivity(
            context,
            9999,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // Text of the notification
        val text =
            context.getString(
                R.string.notification_text_one_hour_appointment_reminder
            )
        // Both appointment title strings take the title, then the date, as format arguments.
        val contentTitle =
            context.getString(
                R.string.notification_title_one_hour_appointment_reminder,
                title,
                date
            )

        val builder = NotificationCompat.Builder(
            context,
            "Reminders"
        )
            .setSmallIcon(
                com.google.android.material.R
                    .drawable.material_ic_calendar_black_24dp
            )
            .setContentTitle(
                contentTitle
            )
            .setContentText(
                text
            )
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)

        with(NotificationManagerCompat.from(context)) {
            // notificationId is a unique int for each notification that you must define
            val notificationId = 9999
            if (areNotificationsEnabled()) {
                notify(notificationId, builder.build())
            }
        }

        AnalyticsController.instance.logEvent("pre_appointment_reminder.viewed", bundleOf("time" to "hour"))
    }

    /**
     * Builds the explicit broadcast for one notification action. The action string tells
     * NotificationActionReceiver what to do, and time, timeId and medicationId travel as extras,
     * null values included, so the receiver gets the reminder's fields back from the intent.
     */
    private fun createActionTrigger(
        context: Context,
        reminder: MedReminder,
        action: String
    ): Intent {
        return Intent(context, NotificationActionReceiver::class.java).also {
            it.action = action
            it.putExtra("reminder_time", reminder.time)
            it.putExtra("reminder_time_id", reminder.timeId)
            it.putExtra("reminder_med_id", reminder.medicationId)
        }
    }
}
