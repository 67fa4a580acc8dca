package com.misano.epsy.ui.profile.appointments

import android.app.AlarmManager
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Appointment
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.assertClear
import com.misano.epsy.fill
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.factory.FormatFactory
import com.misano.epsy.ui.fragment.main.profile.ProfileNavigator
import com.misano.epsy.utils.getTimeFormatter
import com.misano.epsy.waitFor
import com.misano.library.datasource.user.UserRepository
import java.time.ZonedDateTime
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import com.misano.epsy.endScreens

/**
 * The profile appointments graph from the app's start (MainActivity of a signed-in user, opened
 * through appModule's ProfileNavigator), on appModule's ProfileAppointmentsViewModel and
 * AppointmentNotificationsUseCase and the local Amplify DataStore: the wizard (type, date, what, who,
 * notes) saves the appointment and sets its day-before and hour-before reminders, the list shows
 * it, the details screen edits whom it is with, and deleting it removes it and its reminders. An
 * epilepsy appointment's details have a preparation row, which opens the questionnaire for it.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileAppointmentsWizardTest {

    @After
    fun tearDown() {
        endScreens()
        stopKoin()
    }

    private lateinit var host: NavHostFragment

    @Test
    fun wizardSavesAppointmentWithReminders_detailsEditAndDelete() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        val alarms = shadowOf(application.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

        // The app starts from its launcher, which goes on to MainActivity for the signed-in user;
        // the profile's appointments entry opens the list through appModule's ProfileNavigator.
        val launcher = StartApp.launch()
        val controller = Robolectric.buildActivity(MainActivity::class.java, waitFor { shadowOf(launcher).nextStartedActivity }).setup()
        val main = controller.get()
        ShadowLooper.idleMainLooper()
        val alarmsBefore = alarms.scheduledAlarms.toList()
        get<ProfileNavigator>(ProfileNavigator::class.java).goToAppointments(main)
        host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        // The list's title stands beside its back button, not over it.
        assertClear(screen(ProfileAppointmentsFragment::class), R.id.title, R.id.back_button)
        screen(ProfileAppointmentsFragment::class).findViewById<View>(R.id.add_appointment_button)!!.performClick()
        screen(ProfileAppointmentsTypeFragment::class).apply {
            // Each step words what it asks for.
            shows(this, R.string.profile_appointments_type_title)
            findViewById<View>(R.id.btn_healthcare)!!.performClick()
            // The picked type stands apart from the others.
            assertTrue(fill(findViewById(R.id.btn_healthcare)!!) != fill(findViewById(R.id.btn_other)!!))
            next(this)
        }
        val at = ZonedDateTime.now().plusDays(3).withHour(10).withMinute(30).withSecond(0).withNano(0)
        // Turned (a configuration change) on the date step, the app comes back on it.
        ready(screen(ProfileAppointmentsDateFragment::class))
        controller.recreate()
        host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        screen(ProfileAppointmentsDateFragment::class).apply {
            ready(this)
            shows(this, R.string.appointment_time)
            findViewById<TextView>(R.id.date)!!.text = FormatFactory.getPrettyDateFull(Date.from(at.toInstant()))
            findViewById<TextView>(R.id.time)!!.text = at.format(getTimeFormatter(main))
            next(this)
        }
        shows(screen(ProfileAppointmentsWhatFragment::class), R.string.appointment_name)
        enter(ProfileAppointmentsWhatFragment::class, R.id.what_entry, "Neurology check-up")
        shows(screen(ProfileAppointmentsWhoFragment::class), R.string.appointment_with)
        enter(ProfileAppointmentsWhoFragment::class, R.id.who_entry, "Dr Lee")
        shows(screen(ProfileAppointmentsNotesFragment::class), R.string.appointment_notes)
        // Several lines of notes leave Next on the screen.
        screen(ProfileAppointmentsNotesFragment::class).let { page ->
            page.findViewById<TextView>(R.id.notes_entry)!!.text = (1..20).joinToString("\n") { "Question $it for the doctor" }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            val next = page.findViewById<View>(R.id.next_button)!!
            assertTrue("${next.bottom} > ${page.height}", next.height > 0 && next.bottom <= page.height)
        }
        enter(ProfileAppointmentsNotesFragment::class, R.id.notes_entry, "Bring the diary")

        val saved = waitFor { appointments().singleOrNull() }
        assertEquals(listOf(userId, "HEALTHCARE", "Neurology check-up", "Dr Lee", "Bring the diary"),
            listOf(saved.userId, saved.appointmentType, saved.title, saved.caregiverText, saved.notes))
        assertEquals(at.toInstant().toEpochMilli(), saved.appointmentDate.toDate().time)
        assertEquals(
            listOf(TimeUnit.DAYS.toMillis(1), TimeUnit.HOURS.toMillis(1)).map { at.toInstant().toEpochMilli() - it },
            (alarms.scheduledAlarms - alarmsBefore.toSet()).map { it.triggerAtMs }.sorted()
        )

        // The list shows it under the upcoming divider; opening it leads to its details.
        val list = screen(ProfileAppointmentsFragment::class).findViewById<RecyclerView>(R.id.appointments_list)!!
        waitFor { laidOut(list).takeIf { it.childCount == 2 } }.getChildAt(1).performClick()
        val rows = waitFor { laidOut(screen(ProfileAppointmentsDetailsFragment::class).findViewById<RecyclerView>(R.id.items_rv)!!).takeIf { it.childCount == 4 } }
        rows.getChildAt(2).performClick()
        enter(ProfileAppointmentsWhoFragment::class, R.id.who_entry, "Dr Kim")
        waitFor { appointments().singleOrNull()?.takeIf { it.caregiverText == "Dr Kim" } }

        screen(ProfileAppointmentsDetailsFragment::class).findViewById<View>(R.id.delete_button)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { appointments().takeIf { it.isEmpty() } }
        waitFor { alarms.scheduledAlarms.takeIf { (it - alarmsBefore.toSet()).isEmpty() } }
    }

    @Test
    fun epilepsyAppointmentPreparationRowOpensItsQuestionnaire() {
        BackendStandIn.signUpAndSignIn("bea@example.com", "correct horse")
        val userId = get<UserRepository>(UserRepository::class.java).user!!.id
        val at = ZonedDateTime.now().plusDays(3).withNano(0)
        val appointment = Appointment.builder().appointmentDate(Temporal.DateTime(Date.from(at.toInstant()), 0))
            .remindersActive(false).userId(userId).appointmentType("EPILLEPSY").title("Epilepsy clinic").build()
        val past = Appointment.builder().appointmentDate(Temporal.DateTime(Date.from(at.minusDays(7).toInstant()), 0))
            .remindersActive(false).userId(userId).appointmentType("HEALTHCARE").title("Check-up").build()
        runBlocking { AmplifyDataStore.save(past, null) }

        val launcher = StartApp.launch()
        val main = Robolectric.buildActivity(MainActivity::class.java, waitFor { shadowOf(launcher).nextStartedActivity }).setup().get()
        ShadowLooper.idleMainLooper()
        get<ProfileNavigator>(ProfileNavigator::class.java).goToAppointments(main)
        host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        val list = screen(ProfileAppointmentsFragment::class).findViewById<RecyclerView>(R.id.appointments_list)!!
        waitFor { laidOut(list).takeIf { it.childCount == 2 } }
        // The upcoming appointment, added while the past one is shown, takes its row without the
        // past one's check.
        runBlocking { AmplifyDataStore.save(appointment, null) }
        val row = waitFor { laidOut(list).takeIf { it.childCount == 4 } }.getChildAt(1)
        assertEquals(null, row.findViewById<android.widget.ImageView>(R.id.img)!!.drawable)
        row.performClick()
        // Time, name, with, preparation, notes: the preparation row stands before the notes.
        val rows = waitFor { laidOut(screen(ProfileAppointmentsDetailsFragment::class).findViewById<RecyclerView>(R.id.items_rv)!!).takeIf { it.childCount == 5 } }
        rows.getChildAt(3).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.questionnaireFragment, host.navController.currentDestination?.id)
        assertEquals(appointment.id, host.navController.currentBackStackEntry?.arguments?.getString("appointment_id"))
    }

    /** The view of the graph's current screen once it is a [type]. */
    private fun screen(type: KClass<out Fragment>): View = waitFor {
        host.childFragmentManager.primaryNavigationFragment?.takeIf { type.isInstance(it) }?.view
    }

    /** Waits until the screen has loaded its appointment, which is when Next gets its listener. */
    private fun ready(view: View) = waitFor { view.findViewById<View>(R.id.next_button)?.takeIf { it.hasOnClickListeners() } }

    private fun next(view: View) = ready(view).performClick()

    private fun shows(view: View, text: Int) = view.context.getString(text).let { assertTrue(it, it in texts(view)) }

    private fun texts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    private fun enter(type: KClass<out Fragment>, field: Int, text: String) = screen(type).let { view ->
        ready(view)
        view.findViewById<TextView>(field)!!.text = text
        next(view)
    }

    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun appointments(): List<Appointment> =
        runBlocking { AmplifyDataStore.query(Appointment::class, Where.matchesAll()).toList() }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-profile-appointments.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
