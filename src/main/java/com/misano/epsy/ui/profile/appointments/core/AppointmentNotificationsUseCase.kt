/*
 * Schedules, replaces and cancels two wake-up alarms per appointment, one a day before its start
 * and one an hour before, which the system delivers as broadcasts to AlarmReceiver.
 * createNotificationsFor works out both trigger times and sets only those still in the future.
 * deleteNotificationsFor cancels alarms by rebuilding matching PendingIntents, and
 * updateNotificationsFor runs delete and then create. Matching works because generateIntent builds
 * the same request code and action from the appointment id and notification type on every call.
 * The AlarmManager is fetched once per instance from the constructor's Context.
 */
package com.misano.epsy.ui.profile.appointments.core

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.amplifyframework.datastore.generated.model.Appointment
import com.misano.epsy.infrastructure.notifications.AlarmReceiver
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Locale
import java.util.concurrent.TimeUnit
import timber.log.Timber

class AppointmentNotificationsUseCase(private val context: Context) {

    private val alarmManager =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Adds alarms to the alarm manager for notifications for a given appointment
     */
    fun createNotificationsFor(appointment: Appointment) {
        Timber.i("Creating notifications for appointment ${appointment.id}")

        // Both trigger times come from this instant, so an appointment at 10:00 on the 5th gives a
        // day alarm at 10:00 on the 4th and an hour alarm at 09:00 on the 5th.
        val appointmentDate = appointment.appointmentDate.toDate().toInstant()
        val oneDayNotificationTime =
            appointmentDate.minusMillis(TimeUnit.DAYS.toMillis(1)).toEpochMilli()
        val oneHourNotificationTime =
            appointmentDate.minusMillis(TimeUnit.HOURS.toMillis(1)).toEpochMilli()

        // Each time is checked against the clock on its own, so an appointment five hours away
        // gets only the hour alarm, and one thirty minutes away gets neither.
        if (oneDayNotificationTime > Instant.now().toEpochMilli()) {
            alarmManager.set(
                AlarmManager.RTC_WAKEUP,
                oneDayNotificationTime,
                generateIntent(appointment, NotificationType.DayBefore)
            )
        } else {
            Timber.i("Day notification not set, expected time is before now")
        }

        if (oneHourNotificationTime > Instant.now().toEpochMilli()) {
            alarmManager.set(
                AlarmManager.RTC_WAKEUP,
                oneHourNotificationTime,
                generateIntent(appointment, NotificationType.HourBefore)
            )
        } else {
            Timber.i("Hour notification not set, expected time is before now")
        }
    }

    /**
     * Updates the notifications for this appointment by deleting the notifications and
     * creating new ones
     */
    fun updateNotificationsFor(appointment: Appointment) {
        // Deleting first means the old alarms are gone even when a new trigger time is already
        // past and create sets nothing in its place.
        deleteNotificationsFor(appointment)
        createNotificationsFor(appointment)
    }

    /**
     * Cancels the day and hour notification alarms for this appointment
     */
    fun deleteNotificationsFor(appointment: Appointment) {
        Timber.i("Deleting notifications for appointment ${appointment.id}")
        // Cancel matches on request code and intent action and component, not on extras, so a
        // changed title or time still finds the old alarm.
        alarmManager.cancel(generateIntent(appointment, NotificationType.DayBefore))
        alarmManager.cancel(generateIntent(appointment, NotificationType.HourBefore))
    }

    /**
     * Generates the pendingIntent for an appointment to be used to send to the AlarmManager
     */
    private fun generateIntent(appointment: Appointment, type: NotificationType): PendingIntent {
        // The request code comes from the id's hash plus the type offset, so a hash of 1000 gives
        // 1001 for the day alarm and 1002 for the hour alarm. Int overflow wraps, and the result
        // stays the same on every call.
        val id = appointment.id.hashCode() + type.offset
        Timber.d("ID for notification is set to $id")

        // This is a 12-hour clock with an AM/PM marker, formatted in the default locale and time
        // zone, such as 09:05AM.
        val dateFormat = SimpleDateFormat("hh:mmaa", Locale.getDefault())
        val time = dateFormat.format(appointment.appointmentDate.toDate())

        val intent = Intent(context, AlarmReceiver::class.java)
        intent.action = type.action
        intent.putExtra("appointment_title", appointment.title)
        intent.putExtra("appointment_data", time)

        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent with this
        // intent's title and time. FLAG_ONE_SHOT allows it to be sent only once.
        return PendingIntent.getBroadcast(
            context,
            id,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Each type supplies the offset that keeps its request code apart from the other type's, and
     * the action that tells the receiver which reminder to show.
     */
    private sealed interface NotificationType {
        val offset: Int
        val action: String

        object DayBefore : NotificationType {
            override val offset: Int = 1

            override val action: String = "show_one_day_appointment_reminder"
        }

        object HourBefore : NotificationType {
            override val offset: Int = 2

            override val action: String = "show_one_hour_appointment_reminder"
        }
    }
}
