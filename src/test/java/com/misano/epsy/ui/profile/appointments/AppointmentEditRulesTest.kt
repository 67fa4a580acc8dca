package com.misano.epsy.ui.profile.appointments

import android.app.AlarmManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.Appointment
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.waitFor
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * How appModule's ProfileAppointmentsViewModel keeps the appointment wizard's changes (signed in, on
 * the local Amplify DataStore): a new appointment stays on the device's screen only, with no
 * record and no reminders, until it is saved; an opened one is saved at each change, and a new time
 * moves its reminders with it.
 */
@RunWith(RobolectricTestRunner::class)
class AppointmentEditRulesTest {

    /**
     * Stops Koin after the test so the next test starts without this graph.
     */
    @After
    fun tearDown() = stopKoin()

    private val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
    /**
     * Robolectric's shadow records every alarm scheduled during the test; reminderTimes reads it.
     */
    private val alarms = shadowOf(application.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    /**
     * Collects every Appointment in the local DataStore, blocking until the query's flow
     * completes.
     */
    private fun stored(): List<Appointment> =
        runBlocking { AmplifyDataStore.query(Appointment::class, Where.matchesAll()).toList() }

    // The app's start also sets the weekly insights reminder.
    private fun reminderTimes() = alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.action != "insights_weekly_reminder_key" }.map { it.triggerAtMs }.sorted()

    @Test
    fun newAppointmentIsKeptOnlyOnSave_anOpenedOneSavesEachChangeAndMovesItsReminders() {
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")
        val wizard = get<ProfileAppointmentsViewModel>(ProfileAppointmentsViewModel::class.java)
        wizard.initCreate()
        // Whole minutes, so the exact millisecond comparisons below carry no seconds or
        // nanoseconds.
        val at = ZonedDateTime.now().plusDays(3).truncatedTo(ChronoUnit.MINUTES)
        wizard.setWhat("Neurologist")
        wizard.setDate(at)
        // Gives any unwanted write time to land before checking that nothing was stored.
        Thread.sleep(500)
        assertEquals(emptyList<Appointment>(), stored())
        assertEquals(emptyList<Long>(), reminderTimes())

        wizard.saveAppointment()
        val saved = waitFor { stored().singleOrNull() }
        assertEquals("Neurologist", saved.title)
        val millis = at.toInstant().toEpochMilli()
        // Two reminders, sorted: for 10:00 three days ahead, one at 10:00 two days ahead and one
        // at 09:00 on the day.
        assertEquals(listOf(millis - TimeUnit.DAYS.toMillis(1), millis - TimeUnit.HOURS.toMillis(1)), reminderTimes())

        val details = get<ProfileAppointmentsViewModel>(ProfileAppointmentsViewModel::class.java)
        details.initEdit(saved.id)
        // Waits until the record is loaded in edit mode, so the date change below applies to it.
        waitFor { details.appointment.value?.takeIf { it.isEdit } }
        val moved = at.plusDays(2)
        details.setDate(moved)
        // Polls until the single stored record carries the moved date, saved by setDate alone.
        waitFor { stored().singleOrNull()?.takeIf { it.appointmentDate.toDate().time == moved.toInstant().toEpochMilli() } }
        val movedMillis = moved.toInstant().toEpochMilli()
        assertEquals(listOf(movedMillis - TimeUnit.DAYS.toMillis(1), movedMillis - TimeUnit.HOURS.toMillis(1)), reminderTimes())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-appointment-edits.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
