/*
 * Under Robolectric, the test takes the reminders use case from Koin and reads the alarms that the
 * shadow AlarmManager holds. appointmentAlarms drops the weekly insights alarm, so only the use
 * case's alarms are compared. Each test builds appointments at times relative to the current
 * clock, calls create, delete or update on the use case, and then checks the alarms' trigger
 * times. Stopping Koin after each test lets the next test's application start Koin afresh.
 */
package com.misano.epsy.ui.profile.appointments

import android.app.AlarmManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Appointment
import com.misano.epsy.EpsyApplication
import com.misano.epsy.ui.profile.appointments.core.AppointmentNotificationsUseCase
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Which reminders appModule's AppointmentNotificationsUseCase sets: only trigger times still
 * ahead, and moving an appointment replaces its reminders rather than adding to them, with its
 * changed name.
 */
@RunWith(RobolectricTestRunner::class)
class AppointmentRemindersTest {

    @After
    fun tearDown() = stopKoin()

    private val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
    private val alarms = shadowOf(application.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    // The app's start also sets the weekly insights reminder.
    private fun appointmentAlarms() = alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.action != "insights_weekly_reminder_key" }
    private val reminders = get<AppointmentNotificationsUseCase>(AppointmentNotificationsUseCase::class.java)

    /**
     * [millis] is an offset from now, and a negative offset gives a past appointment; the 0 passed
     * to Temporal.DateTime is a UTC offset in seconds.
     */
    private fun appointmentIn(millis: Long): Appointment = Appointment.Builder()
        .appointmentDate(Temporal.DateTime(Date(System.currentTimeMillis() + millis), 0))
        .remindersActive(true)
        .userId("user-1")
        .build()

    @Test
    fun appointmentWithinADayGetsOnlyTheHourReminder_pastOneGetsNone() {
        // At 3 hours ahead, the day-before trigger would fall 21 hours ago, so only the
        // hour-before alarm, 2 hours from now, is set.
        val soon = appointmentIn(TimeUnit.HOURS.toMillis(3))
        reminders.createNotificationsFor(soon)
        assertEquals(listOf(soon.appointmentDate.toDate().time - TimeUnit.HOURS.toMillis(1)), appointmentAlarms().map { it.triggerAtMs })

        // Deleting first clears that alarm, so the zero count reflects only the past appointment.
        reminders.deleteNotificationsFor(soon)
        // At 2 hours past, the hour-before trigger falls 3 hours ago and the day-before trigger 26
        // hours ago, so neither is set.
        reminders.createNotificationsFor(appointmentIn(-TimeUnit.HOURS.toMillis(2)))
        assertEquals(0, appointmentAlarms().size)
    }

    @Test
    fun movingAnAppointmentReplacesItsReminders() {
        // At 3 days ahead, both the day-before and hour-before triggers lie in the future, so
        // creating it sets two alarms.
        val appointment = appointmentIn(TimeUnit.DAYS.toMillis(3))
        reminders.createNotificationsFor(appointment)
        val moved = appointment.copyOfBuilder()
            .appointmentDate(Temporal.DateTime(Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(5)), 0))
            .title("Neurology")
            .build()
        // If update added alarms instead of replacing them, four alarms would remain and the count
        // of two below would fail.
        reminders.updateNotificationsFor(moved)

        val at = moved.appointmentDate.toDate().time
        // The times are sorted because the order of scheduling is not part of what is checked.
        assertEquals(listOf(at - TimeUnit.DAYS.toMillis(1), at - TimeUnit.HOURS.toMillis(1)), appointmentAlarms().map { it.triggerAtMs }.sorted())
        // Both carry the appointment's new name.
        assertEquals(listOf("Neurology", "Neurology"), appointmentAlarms().map { shadowOf(it.operation).savedIntent.getStringExtra("appointment_title") })
    }
}
