/*
 * Builds and posts the notification for one due MedReminder. A tap opens the app's launch
 * activity. Two buttons, snooze and taken on time, send broadcasts to NotificationActionReceiver
 * that carry the reminder's time, time id and medication id. The notification is keyed by the pair
 * of timeId and sortKey, times out later the same day, and is posted and tracked only when the
 * user allows notifications.
 */
package com.misano.epsy.infrastructure.notifications

import analytics.AnalyticsTracker
import app.analytics.events.FlowAnalyticsEvent
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.toTemporalDateTimeEndOfDay
import com.misano.epsy.R
import com.misano.library.analytics.ampli.NotificationViewed.NotificationType
import com.misano.library.medreminders.MedReminder
import timber.log.Timber
import java.util.Calendar
import javax.inject.Inject

class MedReminderNotifier @Inject constructor(
    val scheduler: NotificationChannelManager,
    private val formatter: TimeFormatter,
    val analytics: AnalyticsTracker
) {

    fun showMedReminderNotification(context: Context, medReminder: MedReminder) {
        val intent: Intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .setPackage(null)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            .putExtra("med_reminder_clicked", "med_reminder_clicked")

        // Request code 1 is fixed, so every reminder's tap resolves to the same PendingIntent;
        // this works because its only extra never changes.
        val activity =
            PendingIntent.getActivity(
                context, 1, intent,
                PendingIntent.FLAG_IMMUTABLE
            )

        // only the time part, without the time zone id
        val timeToDisplay = medReminder.time!!.split(" ")[0]

        // For a stored time of "08:00 Europe/Paris", the split leaves "08:00", and that HH:mm part
        // is what goes to the formatter.
        val notificationText = context.getString(
            R.string.notification_time_to_take_meds,
            formatter.formatTwentyFourHourTime(timeToDisplay)
        )

        // Both action intents get the same three extras as the alarm intent, so the receiver can
        // tell which reminder and medication the tap belongs to.
        val intentSnooze =
            createReminderActionIntent(
                context,
                medReminder,
                "schedule_snoozed_log_medication_reminder"
            )
        val intentOnTime =
            createReminderActionIntent(
                context,
                medReminder,
                "log_med_taken_on_time"
            )
        // Snooze and on-time share the request code sortKey but have different actions, so
        // PendingIntent matching keeps them as two separate intents; FLAG_ONE_SHOT lets each fire
        // only once.
        val pendingIntentSnooze: PendingIntent = PendingIntent.getBroadcast(
            context, medReminder.sortKey, intentSnooze, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        val pendingIntentOnTime: PendingIntent = PendingIntent.getBroadcast(
            context, medReminder.sortKey, intentOnTime, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder =
            NotificationCompat.Builder(context, scheduler.getMedicationChannelId()).apply {
                setSmallIcon(R.drawable.epsy_bubble)
                setContentTitle(context.getString(R.string.notification_title_time_to_take_meds))
                setContentText(notificationText)
                setContentIntent(activity)
                setPriority(NotificationCompat.PRIORITY_MAX)
                addAction(
                    R.drawable.snooze,
                    context.getString(R.string.notification_btn_snooze),
                    pendingIntentSnooze
                )
                addAction(
                    R.drawable.circle_check,
                    context.getString(R.string.notification_btn_taken_on_time),
                    pendingIntentOnTime
                )
                // Tapping the body or a button removes the notification, so one reminder cannot be
                // logged twice from the shade.
                setAutoCancel(true)
                // the notification goes away at the end of the day
                val calendarNow = Calendar.getInstance()
                val nowMillis = calendarNow.timeInMillis
                // The timeout is a duration in milliseconds, not a clock time; if the end-of-day
                // instant is midnight, a post at 20:00 gives about 14,400,000 ms.
                setTimeoutAfter(calendarNow.toTemporalDateTimeEndOfDay().toDate().time - nowMillis)
            }
        val notificationManager = NotificationManagerCompat.from(context)
        Timber.v("Sending notification ID: %s", medReminder.sortKey)
        if (notificationManager.areNotificationsEnabled()) {  // Only when the user allows notifications
            // The tag timeId with the id sortKey identifies the notification, so posting the same
            // reminder again replaces it instead of stacking a second one.
            notificationManager.notify(medReminder.timeId, medReminder.sortKey, builder.build())
            analytics.track(FlowAnalyticsEvent(NotificationType.MED_REMINDER), null)
        }
    }

    companion object {

        /**
         * Shared by both buttons; only the action string differs between them.
         */
        private fun createReminderActionIntent(
            context: Context,
            medReminder: MedReminder,
            action: String
        ): Intent {
            return Intent(context, NotificationActionReceiver::class.java).apply {
                this.action = action
                putExtra("reminder_time", medReminder.time)
                putExtra("reminder_time_id", medReminder.timeId)
                putExtra("reminder_med_id", medReminder.medicationId)
            }
        }
    }
}
