/*
 * Receives alarm broadcasts, maps each intent action to an AlarmType and hands it to
 * AlarmProcessor on a coroutine. Because processing suspends on DataStore queries, onReceive calls
 * goAsync so the broadcast stays alive until the coroutine ends. Legacy alarms without an action
 * are detected first. Every other action runs inside runCatching, so failures are only logged, and
 * actions not listed are ignored.
 */
package com.misano.epsy.infrastructure.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.misano.core.coroutines.DefaultCoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class AlarmReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Koin resolves both values lazily on first access inside onReceive, since a receiver cannot
     * take constructor arguments.
     */
    private val scope: DefaultCoroutineScope by inject()

    private val alarmProcessor: AlarmProcessor by inject()

    override fun onReceive(context: Context, incomingIntent: Intent) {

        // The pending result lets work continue after onReceive returns; the system may still stop
        // the receiver if the work takes too long.
        val result = goAsync()

        scope.launch {
            try {
                processIntent(context, incomingIntent)
            } finally {
                // Finishing in finally releases the broadcast even when processing throws or the
                // coroutine is cancelled.
                result.finish()
            }
        }
    }

    private suspend fun processIntent(context: Context, intent: Intent) {
        val action = intent.action

        // Legacy alarms carry no action, only the reminder time extra
        if (action == null && intent.hasExtra("reminder_time")) {
            Timber.w("Legacy reminder alarm detected!")
            // Runs outside runCatching, so an exception here goes to the scope's handling, though
            // finish still runs.
            alarmProcessor.processAlarm(context, AlarmType.LEGACY_MED_REMINDER, null)
            return
        }

        // Catches failures from any branch, including uncaught processor exceptions, and only logs
        // them, so one bad alarm never reaches the scope.
        runCatching {
            when (action) {

                "show_log_medication_reminder" -> {
                    Timber.d("Reminder to log medication received")
                    alarmProcessor.processAlarm(context, AlarmType.LOG_MEDICATION_REMINDER, intent)
                }

                "show_add_medical_device_reminder" -> {
                    Timber.d("Reminder to add medical device received")
                    // These prompt types read no extras, so null is passed instead of the intent.
                    alarmProcessor.processAlarm(context, AlarmType.ADD_MEDICAL_DEVICE_REMINDER, null)
                }

                "show_add_medication_reminder" -> {
                    Timber.d("Reminder to add medication to careplan received")
                    alarmProcessor.processAlarm(context, AlarmType.ADD_MEDICATION_REMINDER, null)
                }

                "show_snoozed_log_medication_reminder" -> {
                    Timber.d("Snoozed notification received")
                    // The intent is forwarded because AlarmProcessor rebuilds the MedReminder from
                    // its reminder extras.
                    alarmProcessor.processAlarm(context, AlarmType.SNOOZED_LOG_MEDICATION_REMINDER, intent)
                }

                "show_one_day_appointment_reminder" -> {
                    Timber.d("Reminder for day before appointment received")
                    // Both appointment actions forward the intent for its title and date extras.
                    alarmProcessor.processAlarm(context, AlarmType.ONE_DAY_APPOINTMENT_REMINDER, intent)
                }

                "show_one_hour_appointment_reminder" -> {
                    Timber.d("Reminder for hour before appointment received")
                    alarmProcessor.processAlarm(context, AlarmType.ONE_HOUR_APPOINTMENT_REMINDER, intent)
                }
            }
        }.onFailure { Timber.e(it, "Error processing alarm") }
    }
}
