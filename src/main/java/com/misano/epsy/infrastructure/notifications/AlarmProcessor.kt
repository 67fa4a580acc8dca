/*
 * Turns an AlarmType and its broadcast intent into a user-facing notification or a follow-up
 * scheduling action. processAlarm dispatches each type to a builder that makes a launch
 * PendingIntent, builds a NotificationCompat notification and posts it only while notifications
 * are enabled, recording a NotificationViewed event for appointment, add-medication and update
 * notices. Medication log reminders first read the medication and today's events from the Amplify
 * DataStore. The reminder is shown and its next alarm scheduled when the medication is valid and
 * the dose is unlogged, when no medication is found, or when the store fails. Channel and
 * analytics helpers come from the MedReminderNotifier dependency, while the MedRemindersListener
 * is cast to a scheduler to re-arm reminders.
 */
package com.misano.epsy.infrastructure.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import analytics.AnalyticsTracker
import app.analytics.events.FlowAnalyticsEvent
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.DataStoreException
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.misano.core.ext.endOfToday
import com.misano.core.ext.startOfToday
import com.misano.epsy.R
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.medicationwidget.MedicationWidgetController
import com.misano.library.analytics.ampli.NotificationViewed
import com.misano.library.medreminders.MedReminder
import com.misano.library.medreminders.MedRemindersListener
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber

/**
 * dependencies supplies the channel helper, the analytics tracker and the med reminder
 * notification; notifier re-arms alarms; dataStore backs the dose and medication checks.
 */
class AlarmProcessor(
    private val dependencies: MedReminderNotifier,
    private val notifier: MedRemindersListener,
    private val widgetUpdater: MedicationWidgetController,
    private val dataStore: AmplifyDataStore
) {

    suspend fun processAlarm(
        context: Context,
        alarmType: AlarmType,
        intent: Intent?,
    ) {
        // Read once here and handed to the private builders, so those builders never touch
        // dependencies themselves.
        val scheduler = dependencies.scheduler
        val tracker = dependencies.analytics

        when (alarmType) {
            // Takes no intent data, so callers may pass null for this type.
            AlarmType.ADD_MEDICAL_DEVICE_REMINDER ->
                showDateReminder(context, scheduler)

            // Shows an update notice and then re-registers every reminder alarm.
            AlarmType.LEGACY_MED_REMINDER -> onAppUpdate(context, scheduler, tracker)
            AlarmType.LOG_MEDICATION_REMINDER -> {
                // The intent extras become the MedReminder; a null intent gives a reminder whose
                // time, timeId and medicationId are all null.
                val medReminder = parseReminder(intent, isSnoozed = false)

                // Checks the medication and whether the dose was already logged before showing
                processLogMedReminder(context, medReminder)
                // Runs after the log check whether or not a notification was posted, so the widget
                // reflects the latest data.
                widgetUpdater.fetchWidgetData()
            }

            AlarmType.SNOOZED_LOG_MEDICATION_REMINDER -> {
                // Snoozed reminders skip the medication and logged-dose checks and are not
                // rescheduled here; they are only shown again.
                val medReminder = parseReminder(intent, isSnoozed = true)
                dependencies.showMedReminderNotification(context, medReminder)
            }

            AlarmType.ONE_DAY_APPOINTMENT_REMINDER -> {
                // A fixed id per kind means a new day-before notice replaces an older one instead
                // of stacking, and it also serves as the PendingIntent request code.
                val notificationId = 9998
                val destination = "day"
                showAppointmentReminder(
                    context,
                    intent,
                    notificationId,
                    destination,
                    R.string.appt_reminder_message,
                    R.string.appt_reminder_title,
                    checkDisplayFields = true,
                    tracker
                )
            }
            AlarmType.ONE_HOUR_APPOINTMENT_REMINDER -> {
                val notificationId = 9999
                val destination = "hour"
                showAppointmentReminder(
                    context,
                    intent,
                    notificationId,
                    destination,
                    R.string.appt_hour_reminder_message,
                    R.string.appt_hour_reminder_title,
                    checkDisplayFields = false,
                    tracker
                )
            }

            // Like the device reminder, this needs no intent, so the null the receiver passes is
            // never read.
            AlarmType.ADD_MEDICATION_REMINDER -> showAddMedReminder(
                context,
                scheduler,
                tracker
            )

        }
    }

    /**
     * Needs the intent for its extras; the string from messageRes, formatted with the appointment
     * title and date, becomes the notification title, while titleRes supplies the body text.
     */
    private fun showAppointmentReminder(
        context: Context,
        intent: Intent?,
        notificationId: Int,
        destination: String,
        messageRes: Int,
        titleRes: Int,
        checkDisplayFields: Boolean,
        tracker: AnalyticsTracker
    ) {
        // Without an intent there are no extras to format, so nothing is posted.
        if (intent == null) {
            Timber.w("Appointment reminders require an intent to be passed")
            return
        }

        // This check only logs; processing continues, and missing values fall back to empty
        // strings below.
        if (checkDisplayFields &&
            !(intent.hasExtra("appointment_title") && intent.hasExtra("appointment_data"))
        ) {
            Timber.w("Appointment reminder processed without all display fields")
        }
        // For example, an intent with a title but no date extra logs twice, once above and once
        // for the date, and formats the message with an empty date.
        val appointmentTitle =
            intent.getStringExtra("appointment_title")
                ?: run {
                    Timber.w("Appt reminder missing title")
                    ""
                }

        val appointmentDate =
            intent.getStringExtra("appointment_data")
                ?: run {
                    Timber.w("Appt reminder missing date")
                    ""
                }

        // The app's own launch intent is reused so a tap opens the app, and the extra tells the
        // launched screen which reminder kind was tapped.
        val launchIntent = context.packageManager
            .getLaunchIntentForPackage(context.packageName)!!
            .setPackage(null)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            .putExtra("appointment_reminder_clicked", destination)
        // Each kind's own request code: launch intents that differ only in extras would otherwise
        // be one PendingIntent, carrying the extras of whichever kind was posted first.
        val contentIntent =
            PendingIntent.getActivity(context, notificationId, launchIntent, PendingIntent.FLAG_IMMUTABLE)
        // Format arguments are passed in the order title, then date, so the string resource must
        // expect them that way.
        val title = context.getString(messageRes, appointmentTitle, appointmentDate)
        val notification = NotificationCompat.Builder(context, "Reminders")
            .setSmallIcon(R.drawable.ic_baseline_info_24)
            .setContentTitle(title)
            .setContentText(context.getString(titleRes))
            .setContentIntent(contentIntent)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)
            .build()
        val notificationManager = NotificationManagerCompat.from(context)
        // The event is tracked only when the notice can actually appear, so analytics counts match
        // posted notifications.
        if (notificationManager.areNotificationsEnabled()) {
            tracker.track(FlowAnalyticsEvent(NotificationViewed.NotificationType.APPOINTMENT), null)
            notificationManager.notify(notificationId, notification)
        }
    }

    /**
     * Posts the prompt to add a medication on the medication channel, with id 1006 used both as
     * request code and notification id.
     */
    private fun showAddMedReminder(
        context: Context,
        scheduler: NotificationChannelManager,
        tracker: AnalyticsTracker
    ) {
        val launchIntent = context.packageManager
            .getLaunchIntentForPackage(context.packageName)!!
            .setPackage(null)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            .putExtra("add_med_reminder_clicked", "med_reminder_clicked")
        val contentIntent =
            PendingIntent.getActivity(context, 1006, launchIntent, PendingIntent.FLAG_IMMUTABLE)
        val contentTitle = context.getString(R.string.add_med_reminder_title)
        val content = context.getString(R.string.add_med_reminder_copy)
        // The decoded bitmap serves as the large icon beside the small medication-reminder icon.
        val reminderIcon = BitmapFactory.decodeResource(context.resources, R.drawable.epsy_icon_small)
        val notification =
            NotificationCompat.Builder(context, scheduler.getMedicationChannelId()).setSmallIcon(R.drawable.epsy_icon_medicationreminder)
                .setContentTitle(contentTitle)
                .setLargeIcon(reminderIcon)
                .setContentText(content).setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .setColor(Color.CYAN)
                .setContentIntent(contentIntent).build()

        val notificationManager = NotificationManagerCompat.from(context)
        Timber.i("Sending notification ID: %s", 1006)
        // Unlike onAppUpdate, this tracks before posting; either way both happen only while
        // notifications are enabled.
        if (notificationManager.areNotificationsEnabled()) {
            tracker.track(FlowAnalyticsEvent(NotificationViewed.NotificationType.ADD_MED), null)
            notificationManager.notify(
                1006, notification
            )
        }
    }

    /**
     * Handles alarms in the legacy format: it tells the user about the update and then rebuilds
     * every alarm in the new format.
     */
    private fun onAppUpdate(
        context: Context,
        scheduler: NotificationChannelManager,
        tracker: AnalyticsTracker
    ) {
        val notificationId = 10000
        val launchIntent = context.packageManager
            .getLaunchIntentForPackage(context.packageName)!!
            .setPackage(null)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        val contentIntent =
            PendingIntent.getActivity(context, notificationId, launchIntent, PendingIntent.FLAG_IMMUTABLE)
        val title = context.getString(R.string.app_update_reminder_title)
        val message = context.getString(R.string.app_update_reminder_message)

        val notification =
            NotificationCompat.Builder(context, scheduler.getMedicationChannelId())
                .setSmallIcon(R.drawable.epsy_icon_medicationreminder)
                .setContentTitle(message)
                .setContentText(title)
                .setContentIntent(contentIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .build()
        val notificationManager = NotificationManagerCompat.from(context)
        // Posting and tracking depend on notification permission, but the rescheduling below
        // always runs.
        if (notificationManager.areNotificationsEnabled()) {
            notificationManager.notify(notificationId, notification)
            tracker.track(FlowAnalyticsEvent(NotificationViewed.NotificationType.MED_REMINDER), null)
        }
        Timber.d("Rescheduling all alarms to follow new format")
        // Re-registers all reminder alarms so later alarms carry actions and reach the newer paths
        // instead of the legacy branch.
        notifier.refreshReminderAlarms(false)
    }

    /**
     * Posts the medical device prompt at default priority and tracks no analytics event.
     */
    private fun showDateReminder(
        context: Context,
        scheduler: NotificationChannelManager
    ) {
        val notificationId = 1008
        val launchIntent = context.packageManager
            .getLaunchIntentForPackage(context.packageName)!!
            .setPackage(null)
            .setFlags(0)
        val contentIntent =
            PendingIntent.getActivity(context, notificationId, launchIntent, PendingIntent.FLAG_IMMUTABLE)
        val message = context.getString(R.string.add_medical_device_reminder_message)
        val priority = NotificationCompat.PRIORITY_DEFAULT
        val notification =
            NotificationCompat.Builder(context, scheduler.getMedicationChannelId())
                .setSmallIcon(R.drawable.epsy_icon_medicaldevicereminder)
                .setContentTitle(context.getString(R.string.add_medical_device_reminder_title))
                .setContentText(message)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setAutoCancel(true)
                .build()
        val notificationManager = NotificationManagerCompat.from(context)
        Timber.d("Showing notification ID: %s", notificationId)
        // When notifications are disabled, the notice is dropped silently apart from the debug log
        // above.
        if (notificationManager.areNotificationsEnabled()) {
            notificationManager.notify(notificationId, notification)
        }
    }

    /**
     * Shows the current notification and then schedules the reminder's next alarm through the
     * notifier, which must be a MedReminderAlarmScheduler at runtime.
     */
    fun showReminder(context: Context, medReminder: MedReminder) {
        dependencies.showMedReminderNotification(context, medReminder)
        (notifier as MedReminderAlarmScheduler).scheduleMedReminder(context, medReminder)
    }

    /**
     * A dose counts as logged when an event of today for this medication has the reminder's timeId
     * as its scheduledTimeId and a non-null userResponse. Events with a null userResponse are ignored.
     */
    suspend fun isAlreadyLogged(medReminder: MedReminder): Boolean {
        // Bounds events to today's window and this medication, so the timeId match below only sees
        // today's doses.
        val queryOptions =
            Where.matches(MedicationEvent.MEDICATION_ID.eq(medReminder.medicationId)
                .and(MedicationEvent.EVENT_AT.between(startOfToday(), endOfToday())))

        // firstOrNull stops collecting at the first match; for example, with timeId "t1", a t1
        // event with a null userResponse is skipped, and the result stays false unless another t1
        // event has a response.
        val isAlreadyLogged =
            dataStore.query(MedicationEvent::class, queryOptions).firstOrNull { event ->
                event.scheduledTimeId == medReminder.timeId &&
                        event.userResponse != null
            } != null

        return isAlreadyLogged.also { if (it) Timber.d("Med reminder received for already logged dose") }
    }

    /**
     * DataStore and Amplify setup failures fall back to showing the reminder, so a reminder is
     * never lost to a storage problem; other exceptions propagate to the caller.
     */
    suspend fun processLogMedReminder(context: Context, medReminder: MedReminder) {
        try {
            val queryOptions =
                Where.matches(Medication.ID.eq(medReminder.medicationId))
            // An unknown medicationId yields null, which the branches below treat as "show without
            // checks".
            val medication = dataStore.query(Medication::class, queryOptions).firstOrNull()
            val shouldShowReminder = shouldShowReminder(medication, medReminder)

            // Queried before branching, so a DataStoreException from this lookup also lands in the
            // catch that shows the reminder.
            val isAlreadyLogged = isAlreadyLogged(medReminder)

            // When a medication exists but is archived, has reminders off or lacks this timeId, no
            // branch matches: nothing is shown and no further alarm is scheduled.
            if (medication == null) {
                // If no med, show the reminder
                Timber.w("No medications found, showing notification without checks")
                showReminder(context, medReminder)
            } else if (shouldShowReminder && !isAlreadyLogged) {
                // Med reminder valid, present
                Timber.d("Valid medication reminder received")
                showReminder(context, medReminder)
            } else if (shouldShowReminder && isAlreadyLogged) {
                // Valid medication, already logged, reschedule
                (notifier as MedReminderAlarmScheduler).scheduleMedReminder(context, medReminder)
            }
        } catch (ex: DataStoreException) {
            // Showing the reminder here means a store failure errs toward notifying the user.
            Timber.e(ex, "Datastore error when processing med reminder")
            showReminder(context, medReminder)
        } catch (ex: IllegalStateException) {
            // Raised when Amplify is queried before configuration, which can happen when an alarm
            // wakes the process early.
            Timber.e(ex, "Error processing med reminder, Amplify not yet configured")
            showReminder(context, medReminder)
        }
    }

    companion object {
        /**
         * Reads the three reminder extras; any missing extra, or a null intent, leaves that field
         * null in the MedReminder.
         */
        fun parseReminder(intent: Intent?, isSnoozed: Boolean): MedReminder {
            val reminderTime = intent?.getStringExtra("reminder_time")
            val reminderTimeId = intent?.getStringExtra("reminder_time_id")
            val medId = intent?.getStringExtra("reminder_med_id")
            return MedReminder(
                time = reminderTime,
                timeId = reminderTimeId,
                medicationId = medId,
                isSnoozed = isSnoozed
            )
        }

        /**
         * Returns true only for an unarchived medication with reminders active whose scheduledAt
         * map has a key equal to the reminder's timeId.
         */
        fun shouldShowReminder(
            medication: Medication?,
            reminder: MedReminder
        ): Boolean {
            // A null medication returns false before any logging; processLogMedReminder handles
            // the null case separately before it relies on this result.
            if (medication == null) return false
            val medIsArchived = medication.archivedAt != null
            val medHasReminder = medication.remindersActive
            val reminderDoesMatchMed =
                medication.scheduledAt.any { it.key == reminder.timeId }

            val shouldShowReminder =
                !medIsArchived && medHasReminder && reminderDoesMatchMed
            // Logs only the first failing reason; an archived medication with reminders off
            // reports only the archive.
            when {
                medIsArchived -> Timber.i("Med reminder ignored as medication has been archived")
                !medHasReminder -> Timber.i("Med reminder ignored as medication reminders disabled")
                !reminderDoesMatchMed -> Timber.w("Med reminder ignored as medication dose not match")
            }
            return shouldShowReminder
        }
    }
}
