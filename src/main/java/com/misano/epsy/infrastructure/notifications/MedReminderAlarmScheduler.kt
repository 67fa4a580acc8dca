package com.misano.epsy.infrastructure.notifications

import analytics.AnalyticsTracker
import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.library.datasource.user.UserRepository
import com.misano.library.medreminders.MedReminder
import com.misano.library.medreminders.MedRemindersListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject

/**
 * Keeps one stored entry per reminder time string, mapping it to the alarm's request code, so
 * cancelAllAlarms can rebuild each PendingIntent and cancel it.
 */
class MedReminderAlarmScheduler @Inject constructor(
    val coroutineScope: DefaultCoroutineScope,
    val application: Application,
    val userRepository: UserRepository,
    val analyticsTracker: AnalyticsTracker,
) : MedRemindersListener {

    /**
     * Values are always Ints, because only putInt writes to this file. The file is opened on first
     * use.
     */
    val alarmPrefs: Lazy<SharedPreferences> = lazy {
        application.getSharedPreferences("med_reminder_alarm_prefs", Context.MODE_PRIVATE)
    }

    override fun cancelAllAlarms() {
        val alarmManager = application.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // get all the alarms as a map of reminder time to alarm id
        val remindersToId = alarmPrefs.value.all

        // cancel all pending alarm intents, then clear the stored reminder time to id entries
        remindersToId.flatMap { (reminderTime, alarmId) ->
            Timber.v("Clearing alarm ID: $alarmId with time: $reminderTime ")
            // PendingIntent matching compares the action and component but not the extras, so the
            // reminder and its snooze, set under the same request code, are each cancelled.
            listOf("show_log_medication_reminder", "show_snoozed_log_medication_reminder").map {
                val intent = Intent(application, AlarmReceiver::class.java).apply {
                    action = it
                }
                PendingIntent.getBroadcast(
                    application,
                    alarmId as Int,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        }.filterNotNull().forEach {
            // Each cancel is guarded on its own, so one failure neither stops the rest nor skips
            // clearing the stored entries.
            runCatching {
                alarmManager.cancel(it)
            }
        }
        // The clear is synchronous, so the old entries are gone before refreshReminderAlarms
        // stores new ones.
        alarmPrefs.value.edit().clear().commit()
    }

    override fun refreshReminderAlarms(force: Boolean) {
        Timber.v("Ensuring medication alarms up to date")
        // Every emitted list replaces all stored alarms: it cancels everything, then schedules
        // each reminder again.
        coroutineScope.launch {
            // Schedules alarms for future med reminders
            medReminders(userRepository.getUserBlocking()).collectLatest { reminders ->
                cancelAllAlarms()
                reminders.forEach { scheduleMedReminder(application, it) }
            }
        }
    }

    fun scheduleAddMedicationReminder(context: Context, reminderCal: Calendar) {
        Timber.v("Scheduling add medication reminder alarm")
        // Gives a request code in [0, Int.MAX_VALUE). It is not stored, so cancelAllAlarms never
        // cancels this alarm.
        val intentId = (Math.random() * Int.MAX_VALUE).toInt()
        val intent = Intent(context, AlarmReceiver::class.java).apply {
            action = "show_add_medication_reminder"
        }
        val alarmIntent =
            PendingIntent.getBroadcast(
                context,
                intentId,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
            .setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, reminderCal.timeInMillis, alarmIntent)
        Timber.v("Alarm set with ID %s", intentId)
    }

    /**
     * A reminder that is not snoozed needs time in the "HH:mm <zone id>" format. A null time or
     * non-digit hours or minutes throw here.
     */
    fun scheduleMedReminder(context: Context, reminder: MedReminder) {
        val remindersToId = alarmPrefs.value
        Timber.v("Scheduling alarm for med due at: %s", reminder.time)
        val calNow = Calendar.getInstance()
        val cal = Calendar.getInstance()
        val medReminderTime = reminder.time

        // A snoozed alarm fires ten minutes from now with seconds zeroed, e.g. 14:03:27 becomes
        // 14:13:00.
        if (reminder.isSnoozed) {
            cal.add(Calendar.MINUTE, 10)
            // Not set(SECOND, 0): that re-reads the wall time, and in the hour repeated when
            // clocks go back it is taken as the second pass, an hour later.
            cal.timeInMillis -= cal.get(Calendar.SECOND) * 1000L
        } else {
            val rightNowString = medReminderTime!!
            cal.apply {
                // Get time from string.  Format is "HH:mm <time zone id>"
                val rightNowHours = rightNowString.substring(0, 2)
                set(Calendar.HOUR_OF_DAY, Integer.parseInt(rightNowHours))
                // With "20:30 UTC": hours "20", minutes "30", zone "UTC".
                val rightNowMinutes = rightNowString.substring(3, 5)
                set(Calendar.MINUTE, Integer.parseInt(rightNowMinutes))
                set(Calendar.SECOND, 0)
                // Zeroed too: a reminder re-armed within its own second is then before now, so it
                // moves to tomorrow instead of firing again at once.
                set(Calendar.MILLISECOND, 0)
                // set timezone
                try {
                    // A string with no zone part, like "20:30", is too short and throws here, so
                    // the device zone is used instead.
                    val timezoneId = rightNowString.substring(6)
                    timeZone = TimeZone.getTimeZone(timezoneId)
                } catch (exception: Exception) {
                    Timber.d("Timezone data missing from reminder time. Assuming local timezone")
                    timeZone = TimeZone.getDefault()
                }
                // if the alarm passed already, add a day
                if (before(calNow)) {
                    // A time already past today moves to tomorrow, e.g. a 20:00 reminder scheduled
                    // at 21:00 fires at 20:00 the next day.
                    add(Calendar.DATE, 1)
                    // Set again: a 02:30 that did not exist today (clocks 02:00 -> 03:00) was read
                    // as 01:30 or 03:30, and the added day kept that hour.
                    set(Calendar.HOUR_OF_DAY, Integer.parseInt(rightNowHours))
                    set(Calendar.MINUTE, Integer.parseInt(rightNowMinutes))
                }
            }
        }

        // sortKey is both the request code and the stored id that cancelAllAlarms uses to find
        // this alarm.
        val intentId = reminder.sortKey
        val intent = Intent(context, AlarmReceiver::class.java).apply {
            action = if (reminder.isSnoozed) {
                "show_snoozed_log_medication_reminder"
            } else {
                "show_log_medication_reminder"
            }
            putExtra("reminder_time", medReminderTime)
            putExtra("reminder_time_id", reminder.timeId)
            putExtra("reminder_med_id", reminder.medicationId)
        }

        val alarmIntent =
            PendingIntent.getBroadcast(
                context,
                intentId,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).run {
            setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.timeInMillis, alarmIntent)
        }
        Timber.v("Alarm set with ID: %s", reminder.sortKey)
        // Keyed by time string, so a later reminder at the same time replaces the stored id.
        remindersToId.edit().putInt(medReminderTime, reminder.sortKey).apply()
    }
}
