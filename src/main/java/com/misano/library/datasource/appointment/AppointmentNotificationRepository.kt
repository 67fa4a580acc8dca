/*
 * Keeps local one-day-before reminder notifications in step with appointments held in the Amplify
 * DataStore. scheduleReminder works out a trigger time 24 hours before the appointment and passes
 * it to the NotificationScheduler, and cancelReminder removes it. rescheduleAllNotifications
 * queries appointments with reminders on and a future date, then cancels and reschedules each one.
 * Both methods must build the same id, hashCode() + 1, and use the same key string, or
 * cancellation will not reach the scheduled notification.
 */
package com.misano.library.datasource.appointment

import com.amplifyframework.core.model.query.Where
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Appointment
import com.misano.core.ext.TimeFormatter
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.pushnotifications.NotificationScheduler
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.toList
import timber.log.Timber

class AppointmentNotificationRepository(
    private val dataStore: AmplifyDataStore,
    private val notifier: NotificationScheduler,
    timeFormatter: TimeFormatter,
) {
    /**
     * Example: an appointment at 10:00 on the 5th gives dayAlarm 10:00 on the 4th, 86,400,000 ms
     * earlier. The payload shows the time as 12-hour text such as 10:00AM in the device locale.
     */
    fun scheduleReminder(appointment: Appointment) {
        Timber.i("Creating notifications for appointment ${appointment.id}")

        // Schedule a reminder to appear 1 day before appointment
        val dayAlarm = appointment.appointmentDate
            .toDate().toInstant()
            .minusMillis(TimeUnit.DAYS.toMillis(1))
            .toEpochMilli()

        val now = Instant.now().toEpochMilli()
        // Only reminders switched on, whose one-day-before time is still in the future, get
        // scheduled, so an appointment less than 24 hours away gets none.
        if (appointment.remindersActive == true && dayAlarm > now) {
            notifier.scheduleNotification(
                appointment.id.hashCode() + 1,
                "one_day_appointment_reminder_key",
                dayAlarm,
                mapOf(
                    "appointment_reminder_title" to appointment.title,
                    "appointment_reminder_date" to SimpleDateFormat("hh:mmaa", Locale.getDefault()).format(appointment.appointmentDate.toDate()),
                ),
            )
        } else Timber.i("Day notification not set, eventAt $dayAlarm, now $now")
    }

    fun cancelReminder(appointment: Appointment) {
        Timber.i("Deleting notifications for appointment ${appointment.id}")
        // Uses the same id and key as scheduleReminder, so this targets the notification that
        // method created.
        val id = appointment.id.hashCode() + 1
        notifier.cancelNotification(id, "one_day_appointment_reminder_key")
    }

    suspend fun rescheduleAllNotifications() {
        // Example offset: a ZONE_OFFSET of 3,600,000 ms and a DST_OFFSET of 3,600,000 ms give 3600
        // + 3600 = 7200 seconds.
        Timber.d("Ensuring appointment alarms are up to date")

        // Only active reminders for appointments after now, using the device's UTC offset in seconds
        val query = Where
            .matches(
                Appointment.REMINDERS_ACTIVE.eq(true)
                    .and(Appointment.APPOINTMENT_DATE.gt(Calendar.getInstance().let { Temporal.DateTime(it.time, it.get(Calendar.ZONE_OFFSET) / 1000 + it.get(Calendar.DST_OFFSET) / 1000) })),
            )

        // The empty catch swallows any error from the query flow, so the loop runs only over the
        // items collected before the error, or over none.
        dataStore.query(Appointment::class, query)
            .catch { }
            .toList()
            .forEach { appointment ->
                cancelReminder(appointment)
                // Cancelling before scheduling replaces any existing reminder for this id. If the
                // day-before time has already passed, scheduleReminder adds nothing and the
                // appointment is left without a reminder.
                scheduleReminder(appointment)
            }
    }
}
