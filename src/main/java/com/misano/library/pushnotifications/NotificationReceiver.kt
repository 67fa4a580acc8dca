/*
 * Turns reminder broadcasts into notifications: onReceive runs handleIntent, which chooses a
 * branch by the intent action, builds a notification whose tap opens the launch activity through
 * NotificationIntents, and posts it only when notifications are enabled. Appointment reminders use
 * the "Reminders" channel and id 9998, weekly insights use "General" and id 12345, and each
 * posting is tracked in analytics first. Whenever handleIntent returns without throwing, even for
 * an unknown action or when nothing was posted, the action is published on PushEventBus.
 */
package com.misano.library.pushnotifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.misano.library.analytics.ampli.NotificationViewed.NotificationType
import app.analytics.events.FlowAnalyticsEvent
import com.misano.epsy.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/** Receives reminder broadcasts and shows the matching notification. */
class NotificationReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Both are resolved lazily from Koin on first use inside onReceive.
     */
    private val notificationIntents: NotificationIntents by inject()
    private val actionsBroadcaster: PushEventBus by inject()

    override fun onReceive(context: Context, intent: Intent) {
        // goAsync keeps the broadcast open until finish below, which runs after success and
        // failure alike because runCatching catches any exception.
        val pendingResult = goAsync()

        runCatching { handleIntent(context, intent) }
            .onSuccess {
                actionsBroadcaster.receivedIntentWithAction(intent.action ?: "unknown")
            }
            .onFailure { Timber.e(it, it.message) }
        pendingResult.finish()
    }

    private fun handleIntent(context: Context, intent: Intent) {
        Timber.d("Processing intent with action:" + intent.action)
        // Any other action logs a warning and posts nothing, yet still counts as success in
        // onReceive.
        when(intent.action) {
            "one_day_appointment_reminder_key" -> {
                // A missing title or date becomes an empty string instead of failing.
                val title = intent.getStringExtra("appointment_reminder_title")
                    ?: ""
                val date = intent.getStringExtra("appointment_reminder_date")
                    ?: ""
                // The tap intent carries the action under extra_key; because the request code is
                // the map's hashCode, each reminder type gets its own PendingIntent.
                val pendingIntent = notificationIntents.createPendingIntent(
                    mapOf("extra_key" to "one_day_appointment_reminder_key"),
                    context
                )

                // trim drops leading or trailing whitespace left when a substituted value is
                // empty.
                val message = context.getString(R.string.appt_reminder_title, title, date)
                    .trim()

                val notification = NotificationCompat.Builder(
                    context,
                    "Reminders"
                )
                    .setSmallIcon(R.drawable.ic_notification_pill)
                    .setContentTitle(message)
                    .setContentText(context.getString(R.string.appt_reminder_cta))
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(true)
                    .build()

                val notificationManager = NotificationManagerCompat.from(context)
                // Analytics is only tracked when the notification is actually posted.
                if (notificationManager.areNotificationsEnabled()) {
                    notificationIntents.analytics.track(
                        FlowAnalyticsEvent(NotificationType.APPOINTMENT),
                        null
                    )
                    // With a fixed id and null tag, a new appointment reminder replaces one still
                    // showing instead of stacking.
                    notificationManager.notify(null, 9998, notification)
                }
            }

            "insights_weekly_reminder_key" -> {
                val pendingIntent = notificationIntents.createPendingIntent(
                    mapOf("extra_key" to "insights_weekly_reminder_key"),
                    context
                )

                val message = context.getString(R.string.weekly_insights_title)

                // On Android 8 and later this needs a channel the app creates: the "General" one.
                val notification = NotificationCompat.Builder(
                    context,
                    "General"
                )
                    .setSmallIcon(R.drawable.ic_notification_no_pill)
                    .setContentTitle(message)
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(true)
                    .build()

                val notificationManager = NotificationManagerCompat.from(context)
                if (notificationManager.areNotificationsEnabled()) {
                    notificationIntents.analytics.track(
                        FlowAnalyticsEvent(NotificationType.INSIGHTS),
                        null
                    )
                    // The fixed id likewise replaces any weekly insights notification still shown.
                    notificationManager.notify(null, 12345, notification)
                }
            }

            else -> Timber.w("Unexpected action found for notification key " + intent.action)
        }
    }
}
