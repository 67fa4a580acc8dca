/*
 * Keeps exact alarms for medication reminders in step with the user's active medications and
 * records each medication taken from a reminder. The controller turns each planned dose into a
 * MedReminder and sets an alarm that broadcasts to AlarmReceiver. It stores each dose's time
 * string and request code in the "alarms_v2" preferences. That shared map lets later scheduling
 * passes skip times that already have an alarm, and lets clearAllReminders rebuild and cancel the
 * matching alarms. Two calls need a user to be present, and both do their DataStore and network
 * work on the injected IO scope.
 */
package com.misano.epsy.infrastructure.notifications

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.os.bundleOf

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.EventSourceEnum
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.misano.core.coroutines.AppIoCoroutineScope
import com.misano.core.ext.getDateTimeFrom
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.infrastructure.getNow
import com.misano.epsy.network.EpsyAwsImpl
import com.misano.epsy.ui.activity.unrestricted.LaunchActivity
import com.misano.library.analytics.AnalyticsController
import com.misano.library.datasource.medication.plannedmedications.toPlannedMedicationEvents
import com.misano.library.datasource.user.UserRepository

import java.util.Calendar

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch

import timber.log.Timber

class MedReminderController(
    private val coroutineScope: AppIoCoroutineScope,
    private val context: Application,
    private val userRepository: UserRepository,
) {

    /**
     * Maps each reminder time string to the request code of its alarm; a later dose at the same
     * time string overwrites the earlier entry, so one key stands for one alarm.
     */
    private val alarmPrefs by lazy {
        context.getSharedPreferences(
            "alarms_v2",
            Context.MODE_PRIVATE
        )
    }

    fun scheduleMedReminders(forceAllUpdate: Boolean = false) {
        Timber.d("Ensuring medication alarms up to date")
        if (!userRepository.hasUser) {
            Timber.w("Cannot schedule med reminders without an available user object")
            return
        }
        // If the query flow fails, catch logs the error and ends the flow, so only the medications
        // gathered before the failure get scheduled.
        coroutineScope.launch {
            val activeMeds = AmplifyDataStore.query(
                Medication::class,
                Where.matches(
                    Medication.ARCHIVED_AT.eq(null).and(Medication.USER_ID.eq(userRepository.user.id))
                )
            ).catch { e ->
                Timber.e(e, "Error processing medication for med reminder: ${e.message}")
            }.filter { it.remindersActive }
                .toList()
            // Unless forceAllUpdate is set, only times that have no entry in alarmPrefs get an
            // alarm.
            scheduleRemindersForMedication(activeMeds, forceAllUpdate = forceAllUpdate)
        }
    }

    fun scheduleLogMedReminder(context: Context, reminder: MedReminder) {
        Timber.d("Scheduling alarm for med due at: %s", reminder.time)
        // time for notification to trigger - remove seconds
        val currentTime = Calendar.getInstance()
        // A snoozed reminder fires ten minutes from now. Otherwise the alarm is today's hour and
        // minute, moved to tomorrow once that moment has passed. For example, an 08:00 reminder
        // set at 09:30 fires at 08:00 the next day.
        val alarmTime = Calendar.getInstance()
        if (reminder.isSnoozed) {
            alarmTime.add(Calendar.MINUTE, 10)
            alarmTime.set(Calendar.SECOND, 0)
        } else {
            alarmTime.set(Calendar.HOUR_OF_DAY, reminder.hourOfDay)
            alarmTime.set(Calendar.MINUTE, reminder.minute)
            alarmTime.set(Calendar.SECOND, 0)
            alarmTime.timeZone = reminder.timeZone
            if (alarmTime.before(currentTime)) {
                // take the time and shift to following day
                alarmTime.add(Calendar.DAY_OF_MONTH, 1)
            }
        }
        // add notification action
        val intent = createMedReminderNotificationTrigger(context = context, reminder = reminder)

        // The request code is reminder.id, and the action differs for snoozed and normal
        // reminders. Setting an alarm with a matching PendingIntent replaces the earlier alarm,
        // while a snooze and a normal reminder for one dose can both be pending.
        val notifyPendingIntent = PendingIntent.getBroadcast(
            context,
            reminder.id,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
        )
        // Setup exact alarm
        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP with the idle-exempt exact call lets the reminder fire at wall-clock time and
        // wake the device, even in Doze.
        alarmMgr.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            alarmTime.timeInMillis,
            notifyPendingIntent
        )

        Timber.d("Alarm set with ID: %s", reminder.id)
        // This entry makes isAlarmSet report the time as scheduled and lets clearAllReminders
        // cancel the alarm later.
        alarmPrefs.edit().putInt(reminder.time, reminder.id).apply()
    }


    fun scheduleAddMedReminder(context: Context, reminderCal: Calendar) {
        Timber.d("Scheduling add medication reminder alarm")
        // A random request code stops this alarm from matching an earlier add-medication alarm.
        // The code is not stored in alarmPrefs, so clearAllReminders never cancels these alarms.
        val id: Int = (Math.random() * Int.MAX_VALUE).toInt()
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.action = "show_add_medication_reminder"
        intent.putExtra(
            "notification_type",
            "notification_type_add_meds"
        )
        val addMedsPendingIntent = PendingIntent.getBroadcast(
            context, id, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
        )

        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmMgr.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            reminderCal.timeInMillis,
            addMedsPendingIntent
        )
        Timber.d("Alarm set with ID %s", id)
    }

    fun logMedReminderTaken(context: Context, medReminder: MedReminder) {
        if (!userRepository.hasUser) {
            Timber.w("Cannot log med reminder as taken without an available user object")
            return
        }
        coroutineScope.launch {
            try {
                // This query matches every non-archived medication without a user filter, and the
                // reminder filter below narrows the results.
                val medications = AmplifyDataStore.query(
                    Medication::class,
                    Where.matches(Medication.ARCHIVED_AT.eq(null))
                ).toList()
                val medicationScheduledEvents = medications.flatMap { s ->
                    s.toPlannedMedicationEvents()
                }
                // Despite its name, this holds every planned event at the reminder's time whose
                // medication has reminders on. Each one gets its own taken event, and an empty
                // list logs nothing.
                val firstEventWithTime =
                    medicationScheduledEvents.filter { it.time == medReminder.time && it.parentMedication.remindersActive }
                for (i in firstEventWithTime) {
                    val now = Calendar.getInstance()
                    // eventAt and scheduledAt both use today's scheduled time for the dose, not
                    // the moment of the tap, and loggedAt records the moment of logging.
                    val cal = i.getScheduledAtToday(now)

                    val medEvent = MedicationEvent.builder()
                        .loggedAt(getNow())
                        .eventAt(cal.getDateTimeFrom())
                        .scheduledTimeId(i.timeId)
                        .medicationId(i.parentMedication.id)
                        .userResponse(MedicationEventUserResponseEnum.MEDICATION_TAKEN)
                        .source(EventSourceEnum.PHONE)
                        .scheduledAt(cal.getDateTimeFrom())
                        .userId(userRepository.user.id)
                        .build()

                    EpsyAwsImpl.getInstance().addMedicationEvent(context, medEvent)

                    AnalyticsController.instance.logEvent(
                        "Med_Log_Taken",
                        bundleOf("location" to "NOTIFICATION")
                    )
                }
            } catch (e: NoSuchElementException) {
                // Only a NoSuchElementException lands here, and it opens LaunchActivity instead of
                // logging the dose.
                context.startActivity(
                    Intent(
                        context,
                        LaunchActivity::class.java
                    ).addFlags(0)
                )

                Timber.e(e, "Error processing notification 'log now' action")
            }
        }
    }

    fun clearCurrentNotifications(context: Context) {
        val notificationManager =
            context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes every notification this app has posted, not just medication reminders.
        notificationManager.cancelAll()
    }

    private fun scheduleRemindersForMedication(
        activeMeds: List<Medication>,
        forceAllUpdate: Boolean
    ) {
        val medicationScheduledEvents = activeMeds.flatMap { s ->
            s.toPlannedMedicationEvents()
        }
        // Every planned event becomes a normal, non-snoozed reminder, so any snooze state is left
        // out here.
        medicationScheduledEvents.map {
            MedReminder(
                it.time,
                it.timeId,
                it.parentMedication.id,
                false
            )
        }.filter {
            // The time is asserted non-null because it serves as the alarmPrefs key.
            forceAllUpdate || !isAlarmSet(it.time!!)
        }.forEach { scheduleLogMedReminder(context, it) }
    }

    /**
     * Presence alone counts as scheduled, and nothing shown here removes a key when the alarm
     * fires, so the key stays until clearAllReminders runs.
     */
    private fun isAlarmSet(reminderTime: String) = alarmPrefs.contains(reminderTime)

    private fun createMedReminderNotificationTrigger(context: Context, reminder: MedReminder) =
        Intent(context, AlarmReceiver::class.java).apply {
            // This action must match the pair of actions in clearAllReminders, or its cancel can
            // no longer find the alarm.
            action = if (reminder.isSnoozed) {
                "show_snoozed_log_medication_reminder"
            } else {
                "show_log_medication_reminder"
            }
            // These extras carry the dose identity to AlarmReceiver; they play no part in
            // PendingIntent matching.
            putExtra("reminder_time", reminder.time)
            putExtra("reminder_time_id", reminder.timeId)
            putExtra("reminder_med_id", reminder.medicationId)
        }

    fun clearAllReminders() {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmPrefs.all.flatMap {
            Timber.d("Clearing alarm ID: ${it.value} with time: ${it.key} ")
            // The intent is rebuilt with the same component, action and request code so that
            // cancel matches the scheduled alarm. Extras play no part in that match, so the
            // reminder and its snooze, set under the same request code, are each cancelled.
            listOf("show_log_medication_reminder", "show_snoozed_log_medication_reminder").map { action ->
                val intent = Intent(context, AlarmReceiver::class.java)
                intent.action = action
                PendingIntent.getBroadcast(
                    context,
                    it.value as Int,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
                )
            }
        }.filterNotNull().forEach {
            // runCatching makes a failed cancel skip only that alarm, so the rest are still
            // cancelled and the preferences are still cleared.
            runCatching { alarmManager.cancel(it) }
        }
        // commit writes synchronously, so the cleared map is on disk before a following scheduling
        // pass checks isAlarmSet.
        alarmPrefs.edit().clear().commit()
    }
}
