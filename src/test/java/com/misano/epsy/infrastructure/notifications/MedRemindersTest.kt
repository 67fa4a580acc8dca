package com.misano.epsy.infrastructure.notifications

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Appointment
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.MedicationEvent
import com.amplifyframework.datastore.generated.model.MedicationEventUserResponseEnum
import com.amplifyframework.datastore.generated.model.ScheduledTime
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.ui.viewmodel.restricted.EditMedicationViewModel
import com.misano.epsy.waitFor
import com.misano.library.datasource.user.UserRepository
import com.misano.library.medreminders.MedReminder
import com.misano.library.medreminders.MedRemindersListener
import com.misano.epsy.ui.profile.appointments.core.AppointmentNotificationsUseCase
import java.util.Calendar
import java.util.Date
import java.util.SimpleTimeZone
import java.util.concurrent.TimeUnit
import java.util.TimeZone
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import com.misano.epsy.endScreens

/**
 * A medication added with a twice-a-day schedule (as AddMedicationActivity's steps save it) gets
 * one alarm per time once the reminders are refreshed (MainActivity does so on resume); the
 * alarm, fired into the manifest's AlarmReceiver, posts the reminder with its two actions;
 * "taken" logs the user's dose (not another person's at that time) as MEDICATION_TAKEN and "snooze" sets the reminder again ten minutes on.
 * An appointment's reminder alarm posts its reminder through the same receiver.
 */
@RunWith(RobolectricTestRunner::class)
class MedRemindersTest {

    @After
    fun tearDown() {
        endScreens()
        stopKoin()
    }

    private val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
    private val alarms = shadowOf(application.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications = shadowOf(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Test
    fun scheduledMedicationGetsAlarms_takenLogsTheDose_snoozeMovesIt() {
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")

        val steps = get<EditMedicationViewModel>(EditMedicationViewModel::class.java)
        steps.setMedicationName("Lamotrigine")
        steps.updateDosage("50", "mg")
        steps.setFrequency(application, "2")
        steps.save(application)
        val medication = waitFor { medications().singleOrNull() }
        assertEquals(2, medication.scheduledAt.size)

        get<MedRemindersListener>(MedRemindersListener::class.java).refreshReminderAlarms(false)
        val reminderAlarms = waitFor { logAlarms().takeIf { it.size == 2 } }
        // Exact alarms throw on Android 12 on unless the manifest asks for them.
        val declared = application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
        assertTrue(declared.contains("android.permission.USE_EXACT_ALARM"))

        // The alarm goes off: Android hands its intent to the receiver the manifest declares.
        val morning = reminderAlarms.first { shadowOf(it.operation).savedIntent.getStringExtra("reminder_time")!!.startsWith("08:00") }
        fire(morning.operation!!)
        val title = application.getString(R.string.notification_title_time_to_take_meds)
        val posted = waitFor { notifications.allNotifications.singleOrNull { it.extras.getCharSequence("android.title")?.toString() == title } }
        val (snooze, taken) = posted.actions.map { it.actionIntent }
        // Another person's medication due at the same time (a caregiver's store holds a patient's).
        val others = Medication.builder().loggedAt(Temporal.DateTime(Date(), 0)).remindersActive(true)
            .userId("patient-1").compound("Valproate").frequency(1)
            .scheduledAt(listOf(ScheduledTime.builder().key("p").time("08:00 ${TimeZone.getDefault().id}").build())).build()
        runBlocking { AmplifyDataStore.save(others, null) }

        fire(taken)
        val dose = waitFor { doseEvents(medication.id).singleOrNull() }
        Thread.sleep(1000)
        assertTrue(doseEvents(others.id).isEmpty())
        assertEquals(MedicationEventUserResponseEnum.MEDICATION_TAKEN, dose.userResponse)
        assertEquals(medication.scheduledAt.first { it.time.startsWith("08:00") }.key, dose.scheduledTimeId)

        val before = System.currentTimeMillis()
        fire(snooze)
        val after = System.currentTimeMillis()
        val snoozed = waitFor {
            alarms.scheduledAlarms.firstOrNull { shadowOf(it.operation).savedIntent.action == "show_snoozed_log_medication_reminder" }
        }
        assertTrue(snoozed.triggerAtMs in before + 9 * 60_000..after + 10 * 60_000)

        // Archived within those ten minutes: the snooze goes with the reminders, none is left to post.
        runBlocking { AmplifyDataStore.save(medications().single().copyOfBuilder().archivedAt(Temporal.DateTime(Date(), 0)).build(), null) }
        waitFor { alarms.scheduledAlarms.none { shadowOf(it.operation).savedIntent.action.orEmpty().endsWith("log_medication_reminder") }.takeIf { it } }
    }

    /**
     * While the reminders are live, each medication added one after another gets its alarm: the
     * scheduler follows the user's medications as they change.
     */
    @Test
    fun medicationsAddedWhileRemindersAreLiveGetAlarms() {
        BackendStandIn.signUpAndSignIn("later@example.com", "correct horse")
        val userId = get<UserRepository>(UserRepository::class.java).getUserBlocking().id
        get<MedRemindersListener>(MedRemindersListener::class.java).refreshReminderAlarms(false)
        listOf("09:00", "13:00", "17:00").forEachIndexed { index, time ->
            val reminderTime = "$time ${TimeZone.getDefault().id}"
            val medication = Medication.builder().loggedAt(Temporal.DateTime(Date(), 0)).remindersActive(true)
                .userId(userId).compound("Lamotrigine").frequency(1)
                .scheduledAt(listOf(ScheduledTime.builder().key(time).time(reminderTime).build())).build()
            runBlocking { AmplifyDataStore.save(medication, null) }
            val armed = waitFor { logAlarms().takeIf { it.size == index + 1 } }
            assertTrue(armed.any { shadowOf(it.operation).savedIntent.getStringExtra("reminder_time") == reminderTime })
        }
    }

    /** A dose taken yesterday does not silence today's reminder at that time: only today's log does. */
    @Test
    fun doseTakenYesterday_todaysReminderStillShows() {
        BackendStandIn.signUpAndSignIn("daily@example.com", "correct horse")
        val userId = get<UserRepository>(UserRepository::class.java).getUserBlocking().id
        val time = "11:00 ${TimeZone.getDefault().id}"
        val medication = Medication.builder().loggedAt(Temporal.DateTime(Date(), 0)).remindersActive(true)
            .userId(userId).compound("Lamotrigine").frequency(1)
            .scheduledAt(listOf(ScheduledTime.builder().key("morning").time(time).build())).build()
        val yesterday = Temporal.DateTime(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)), 0)
        val taken = MedicationEvent.builder().loggedAt(yesterday).eventAt(yesterday).scheduledTimeId("morning")
            .medicationId(medication.id).userResponse(MedicationEventUserResponseEnum.MEDICATION_TAKEN).userId(userId).build()
        runBlocking { AmplifyDataStore.save(medication, null); AmplifyDataStore.save(taken, null) }
        // The reminder's alarm goes off (its intent as MedReminderAlarmScheduler sets it).
        val alarm = Intent(application, AlarmReceiver::class.java).setAction("show_log_medication_reminder")
            .putExtra("reminder_time", time).putExtra("reminder_time_id", "morning").putExtra("reminder_med_id", medication.id)
        fire(PendingIntent.getBroadcast(application, 1, alarm, PendingIntent.FLAG_IMMUTABLE))
        val title = application.getString(R.string.notification_title_time_to_take_meds)
        waitFor { notifications.allNotifications.singleOrNull { it.extras.getCharSequence("android.title")?.toString() == title } }
    }

    /**
     * The time-zone notification's "reschedule" action, fired into the manifest's
     * NotificationActionReceiver, moves the medication's times into the device's new zone and
     * re-arms the reminder alarms at those times; the 08:00 alarm then posts its reminder.
     */
    @Test
    fun timeZoneChangeActionRearmsRemindersInTheNewZone() {
        BackendStandIn.signUpAndSignIn("tz@example.com", "correct horse")
        val steps = get<EditMedicationViewModel>(EditMedicationViewModel::class.java)
        steps.setMedicationName("Levetiracetam")
        steps.updateDosage("500", "mg")
        steps.setFrequency(application, "2")
        steps.save(application)
        val medication = waitFor { medications().singleOrNull() }
        val scheduler = get<MedRemindersListener>(MedRemindersListener::class.java) as MedReminderAlarmScheduler
        medication.scheduledAt.forEach {
            scheduler.scheduleMedReminder(application, MedReminder(it.time, it.key, medication.id, false))
        }
        assertEquals(2, logAlarms().size)

        val original = TimeZone.getDefault()
        // A zone whose clock differs from the one the times were saved in.
        val newZone = if (original.rawOffset == TimeZone.getTimeZone("Asia/Tokyo").rawOffset) "America/Sao_Paulo" else "Asia/Tokyo"
        try {
            TimeZone.setDefault(TimeZone.getTimeZone(newZone))
            val intent = Intent(application, NotificationActionReceiver::class.java)
                .setAction("reschedule_all_reminders_for_timezone")
            fire(PendingIntent.getBroadcast(application, 0, intent, PendingIntent.FLAG_IMMUTABLE))
            val zone = TimeZone.getTimeZone(newZone)
            waitFor {
                logAlarms().takeIf { alarms -> alarms.size == 2 && alarms.map { hourMinuteIn(zone, it.triggerAtMs) }.toSet() == setOf(8 to 0, 20 to 0) }
            }
            val moved = medications().single { it.archivedAt == null }
            assertEquals(medication.id, moved.parentId)
            // The re-armed alarm names the moved medication, not the archived one, so it still
            // posts the reminder when it goes off.
            fire(logAlarms().first { hourMinuteIn(zone, it.triggerAtMs) == 8 to 0 }.operation!!)
            val title = application.getString(R.string.notification_title_time_to_take_meds)
            waitFor { notifications.allNotifications.singleOrNull { it.extras.getCharSequence("android.title")?.toString() == title } }
        } finally {
            TimeZone.setDefault(original)
        }
    }

    /** A 02:30 reminder re-armed on the day clocks jump from 02:00 to 03:00 is due at 02:30 the next day. */
    @Test
    fun reminderReArmedOnASpringForwardDayKeepsItsTime() {
        // A zone that is at about noon now and whose clocks jumped from 02:00 to 03:00 today.
        val offset = ((12 - Calendar.getInstance(TimeZone.getTimeZone("UTC"))[Calendar.HOUR_OF_DAY] + 36) % 24 - 12) * 3_600_000
        val today = Calendar.getInstance(SimpleTimeZone(offset, "Standard"))
        val zone = SimpleTimeZone(offset, "Spring", today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH], 0, 7_200_000,
            (today[Calendar.MONTH] + 6) % 12, 1, 0, 7_200_000)
        val original = TimeZone.getDefault()
        try {
            TimeZone.setDefault(zone)
            val scheduler = get<MedRemindersListener>(MedRemindersListener::class.java) as MedReminderAlarmScheduler
            scheduler.scheduleMedReminder(application, MedReminder("02:30", "night", "med", false))
            val alarm = logAlarms().single { shadowOf(it.operation).savedIntent.getStringExtra("reminder_time") == "02:30" }
            assertEquals(2 to 30, hourMinuteIn(zone, alarm.triggerAtMs))
        } finally {
            TimeZone.setDefault(original)
        }
    }

    /**
     * An appointment's day-before alarm (set by appModule's AppointmentNotificationsUseCase), fired
     * into the manifest's AlarmReceiver, posts the reminder naming the appointment in the
     * "Reminders" channel that the app start created; its tap says it is an appointment's, even
     * with another kind of reminder showing.
     */
    @Test
    fun appointmentReminderAlarmPostsTheReminder() {
        val appointment = Appointment.Builder()
            .appointmentDate(Temporal.DateTime(Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3)), 0))
            .remindersActive(true)
            .userId("user-1")
            .title("Neurologist")
            .build()
        get<AppointmentNotificationsUseCase>(AppointmentNotificationsUseCase::class.java).createNotificationsFor(appointment)
        val dayBefore = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.action == "show_one_day_appointment_reminder" }
        // An add-medication reminder is showing already.
        fire(PendingIntent.getBroadcast(application, 2, Intent(application, AlarmReceiver::class.java).setAction("show_add_medication_reminder"), PendingIntent.FLAG_IMMUTABLE))
        waitFor { notifications.getNotification(1006) }

        fire(dayBefore.operation!!)
        val posted = waitFor { notifications.allNotifications.singleOrNull { it.extras.getCharSequence("android.title")?.contains("Neurologist") == true } }
        assertEquals("Reminders", posted.channelId)
        // A tap on it opens the app as an appointment reminder's (not with the other's extras).
        assertTrue(shadowOf(posted.contentIntent).savedIntent.hasExtra("appointment_reminder_clicked"))
        // Its text line is plain words, no unfilled placeholders.
        assertTrue(posted.extras.getCharSequence("android.text")!!.none { it == '%' })
        val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(manager.getNotificationChannel(posted.channelId) != null)
    }

    private fun hourMinuteIn(zone: TimeZone, millis: Long) =
        Calendar.getInstance(zone).apply { timeInMillis = millis }.let { it.get(Calendar.HOUR_OF_DAY) to it.get(Calendar.MINUTE) }

    /**
     * Sends the pending intent as Android does: a new instance of the receiver that the manifest
     * declares for its component gets it (Robolectric delivers only to registered receivers).
     */
    private fun fire(pending: PendingIntent) {
        val intent = shadowOf(pending).savedIntent
        val declared = application.packageManager.getReceiverInfo(intent.component!!, 0)
        val receiver = Class.forName(declared.name).getDeclaredConstructor().newInstance() as BroadcastReceiver
        application.registerReceiver(receiver, IntentFilter(intent.action), Context.RECEIVER_NOT_EXPORTED)
        pending.send()
        ShadowLooper.idleMainLooper()
        application.unregisterReceiver(receiver)
    }

    private fun logAlarms() = alarms.scheduledAlarms.filter {
        shadowOf(it.operation).savedIntent.action == "show_log_medication_reminder"
    }

    /** The signed-in user's medications (DataStore's local store outlives one test). */
    private fun medications(): List<Medication> {
        val userId = get<UserRepository>(UserRepository::class.java).getUserBlocking().id
        return runBlocking { AmplifyDataStore.query(Medication::class, Where.matches(Medication.USER_ID.eq(userId))).toList() }
    }

    private fun doseEvents(medicationId: String): List<MedicationEvent> =
        runBlocking { AmplifyDataStore.query(MedicationEvent::class, Where.matches(MedicationEvent.MEDICATION_ID.eq(medicationId))).toList() }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-reminders.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
