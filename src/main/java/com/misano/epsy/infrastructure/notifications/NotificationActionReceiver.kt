/*
 * Receives broadcasts from notification action buttons and dispatches on the intent's action
 * string. The snooze and log-now actions rebuild a MedReminder from the intent extras, dismiss its
 * notification and hand it to the med reminder scheduler. The two time-zone actions dismiss
 * notification 1011, and one of them also resets all reminders. No action is handled while the
 * app's notifications are disabled. Log-now work runs in a coroutine on the scheduler's scope, so
 * it can still be running after the broadcast has been marked finished.
 */
package com.misano.epsy.infrastructure.notifications

import analytics.AnalyticsTracker
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.misano.library.analytics.ampli.NotificationActionClicked
import com.misano.library.medreminders.MedReminder
import com.misano.library.medreminders.MedRemindersListener
import com.misano.library.medreminders.MedRemindersManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.analytics.events.FlowAnalyticsEvent
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Handle notification action, including:
 * - Snoozing med reminders
 * - Logging med reminders as taken
 * - Time zone change
 */
class NotificationActionReceiver : BroadcastReceiver(), KoinComponent {
    /**
     * Resolved from Koin lazily, on first use inside onReceive rather than when the receiver is
     * constructed.
     */
    private val analyticsTracker by lazy { get<AnalyticsTracker>() }
    /**
     * Both reminder branches cast this to MedReminderAlarmScheduler; any other binding throws
     * ClassCastException, which the catch in handleNotificationAction logs.
     */
    private val medReminderController by lazy { get<MedRemindersListener>() }
    private val reminderScheduler by lazy { get<MedRemindersManager>() }

    private fun handleNotificationAction(context: Context, intent: Intent) {
        val action = intent.action
        val notificationManager = NotificationManagerCompat.from(context)

        // This check also blocks the time-zone actions, so in that case their notification stays
        // up and reminders are not reset.
        if (!notificationManager.areNotificationsEnabled()) {
            Timber.e("Notifications Disabled")
            return
        }

        try {
            when (action) {
                "schedule_snoozed_log_medication_reminder" -> {
                    Timber.d("Received request to snooze reminder")
                    analyticsTracker.track(
                        FlowAnalyticsEvent(
                        NotificationActionClicked.NotificationAction.SNOOZE,
                        NotificationActionClicked.NotificationType.MED_REMINDER
                    ),
                        null
                    )
                    // getStringExtra returns null for each extra the intent lacks. The last
                    // argument is true here and false in the log-now branch.
                    val reminder = MedReminder(intent.getStringExtra("reminder_time"), intent.getStringExtra("reminder_time_id"), intent.getStringExtra("reminder_med_id"), true)
                    // cancel removes only a notification that was posted with the same tag and id,
                    // which here are the reminder's timeId and sortKey.
                    notificationManager.cancel(reminder.timeId, reminder.sortKey)
                    (medReminderController as MedReminderAlarmScheduler).scheduleMedReminder(context, reminder)
                }
                "log_med_taken_on_time" -> {
                    Timber.d("Received request to log med as taken on time")
                    analyticsTracker.track(
                        FlowAnalyticsEvent(
                            NotificationActionClicked.NotificationAction.LOG_NOW,
                            NotificationActionClicked.NotificationType.MED_REMINDER
                        ),
                        null
                    )
                    val reminder = MedReminder(intent.getStringExtra("reminder_time"), intent.getStringExtra("reminder_time_id"), intent.getStringExtra("reminder_med_id"), false)
                    notificationManager.cancel(reminder.timeId, reminder.sortKey)
                    val controller = medReminderController as MedReminderAlarmScheduler
                    // The coroutine outlives this call, so exceptions thrown inside it are not
                    // caught by the try around the when.
                    controller.coroutineScope.launch {
                        controller.logMedReminderTaken(context, reminder)
                    }
                }
                "reschedule_all_reminders_for_timezone" -> {
                    Timber.d("Rescheduling all reminders on TZ change")
                    // Dismiss notification
                    notificationManager.cancel(null, 1011)
                    // Reset reminders to the new time zone
                    reminderScheduler.resetReminders()
                }
                "keep_all_reminders" -> {
                    Timber.d("Keeping all reminders on TZ change")
                    // Dismiss notification
                    notificationManager.cancel(null, 1011)
                }
                else -> Timber.w("Unrecognised notification action: $action")
            }
        } catch (e: Throwable) {
            Timber.e(e, "Error processing alarm")
        }
    }

    override fun onReceive(context: Context, incomingIntent: Intent) {
        // goAsync keeps the broadcast alive until finish is called. Handling is synchronous except
        // for the log-now coroutine, and finish does not wait for that coroutine.
        val pendingResult: PendingResult = goAsync()

        try {
            handleNotificationAction(context, incomingIntent)
        } catch (e: Throwable) {
            Timber.d(e)
        }

        pendingResult.finish()
    }
}
