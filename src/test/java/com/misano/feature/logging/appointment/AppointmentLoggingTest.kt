package com.misano.feature.logging.appointment

import android.app.AlarmManager
import android.content.Context
import androidx.activity.ComponentDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.Appointment
import com.misano.epsy.EpsyApplication
import com.misano.epsy.LocalAccount
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.semanticsNodes
import com.misano.epsy.setText
import com.misano.epsy.tap
import com.misano.epsy.texts
import com.misano.epsy.windowSemanticsNodes
import com.misano.epsy.waitFor
import com.misano.feature.logging.appointment.ui.AppointmentViewModel
import com.misano.feature.logging.appointment.ui.DateChangedEvent
import com.misano.feature.logging.appointment.ui.DeleteClicked
import com.misano.feature.logging.appointment.ui.SaveClicked
import com.misano.feature.logging.appointment.ui.TimeChangedEvent
import com.misano.library.datasource.appointment.AppointmentNotificationRepository
import com.amplifyframework.core.model.temporal.Temporal
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Logging an appointment through its screen (AppointmentFragment under the app's navigation, its
 * view model from loggingFeatureModule) on a local Amplify DataStore: an appointment three days
 * ahead, its type and doctor typed in, is saved for the signed-in user and the screen closes, and
 * its reminder is set with the alarm manager for one day before; opened again for that
 * appointment, the screen shows it and saves a changed type (back asks first; sending that sheet
 * away keeps the screen), its reminder carrying the new one;
 * deleting it removes the appointment and cancels the reminder; one moved to within a day loses
 * its day-before reminder, and one whose reminder is switched off gets none.
 */
@RunWith(RobolectricTestRunner::class)
class AppointmentLoggingTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun appointmentIsSavedWithItsReminder_editedOnItsScreen_deleteRemovesBoth() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        LocalAccount.start()
        val alarms = shadowOf(application.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // The app's start also sets the weekly insights reminder.
        fun appointmentAlarms() = alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.action != "insights_weekly_reminder_key" }

        // The fragment, as the app's navigation opens it, over a start screen to return to.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
        host.navController.graph = host.navController.createGraph(startDestination = "start") {
            fragment<Fragment>("start")
            fragment<AppointmentFragment>("appointment")
        }
        host.navController.navigate("appointment")
        ShadowLooper.idleMainLooper()
        val fragment = host.childFragmentManager.fragments.filterIsInstance<AppointmentFragment>().single()
        fragment.viewModel.handleAction(DateChangedEvent(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3)))
        setText(activity, 0, "Neurology check-up")
        setText(activity, 1, "Dr Lee")
        tap(activity, "Save appointment")
        val saved = waitFor { appointments().singleOrNull() }
        assertEquals("user-1", saved.userId)
        assertEquals("Neurology check-up", saved.title)
        assertEquals("Dr Lee", saved.caregiverText)
        assertEquals(true, saved.remindersActive)
        // The reminder is scheduled after the save, off the main thread.
        val reminder = waitFor { appointmentAlarms().singleOrNull() }
        assertEquals(saved.appointmentDate.toDate().time - TimeUnit.DAYS.toMillis(1), reminder.triggerAtMs)
        assertEquals("one_day_appointment_reminder_key", shadowOf(reminder.operation).savedIntent.action)
        // Saving closes the screen.
        waitFor { host.navController.currentDestination?.route?.takeIf { it == "start" } }

        // Opened again for that appointment, the screen shows it; back with nothing changed closes
        // it without asking; a changed type is saved.
        val reopen = {
            host.navController.navigate(host.navController.graph.findNode("appointment")!!.id, bundleOf("appointmentId" to saved.id))
            ShadowLooper.idleMainLooper()
            waitFor { semanticsNodes(activity).firstOrNull { node -> "Dr Lee" in editableText(node) } }
        }
        reopen()
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { host.navController.currentDestination?.route?.takeIf { it == "start" } }
        reopen()
        setText(activity, 0, "Neurology follow-up")
        // Back asks whether to save the change; sending that question away (back on the sheet)
        // keeps the screen and its change.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { windowSemanticsNodes().firstOrNull { "Save your changes?" in texts(it) } }
        (ShadowDialog.getLatestDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()
        waitFor { windowSemanticsNodes().takeIf { nodes -> nodes.none { "Save your changes?" in texts(it) } } }
        assertEquals("appointment", host.navController.currentDestination?.route)
        tap(activity, "Save appointment")
        val edited = waitFor { appointments().singleOrNull()?.takeIf { it.title == "Neurology follow-up" } }
        assertEquals("Dr Lee", edited.caregiverText)
        // Its reminder carries the new name.
        waitFor { appointmentAlarms().singleOrNull()?.takeIf { shadowOf(it.operation).savedIntent.getStringExtra("appointment_reminder_title") == "Neurology follow-up" } }
        waitFor { host.navController.currentDestination?.route?.takeIf { it == "start" } }

        val opened = get<AppointmentViewModel>(AppointmentViewModel::class.java, null) {
            parametersOf(SavedStateHandle(mapOf("appointmentId" to edited.id)))
        }
        waitFor { opened.uiStateFlow.value.takeIf { it.isEdit } }
        opened.handleAction(DeleteClicked)
        waitFor { appointments().takeIf { it.isEmpty() } }
        waitFor { appointmentAlarms().takeIf { it.isEmpty() } }

        // An opened appointment moved to within a day loses its day-before reminder.
        val later = Appointment.builder().appointmentDate(Temporal.DateTime(Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3)), 0))
            .remindersActive(true).userId("user-1").title("Neurology").build()
        runBlocking { AmplifyDataStore.save(later, null) }
        get<AppointmentNotificationRepository>(AppointmentNotificationRepository::class.java).scheduleReminder(later)
        assertEquals(1, appointmentAlarms().size)
        val moving = get<AppointmentViewModel>(AppointmentViewModel::class.java, null) {
            parametersOf(SavedStateHandle(mapOf("appointmentId" to later.id)))
        }
        waitFor { moving.uiStateFlow.value.takeIf { it.isEdit } }
        val soon = ZonedDateTime.now(ZoneOffset.UTC).plusHours(3)
        moving.handleAction(DateChangedEvent(soon.toInstant().toEpochMilli()))
        moving.handleAction(TimeChangedEvent(soon.hour, soon.minute))
        moving.handleAction(SaveClicked)
        waitFor { appointments().single().takeIf { it.appointmentDate.toDate().time < System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1) } }
        waitFor { appointmentAlarms().takeIf { it.isEmpty() } }
        // One whose reminder is switched off gets none.
        get<AppointmentNotificationRepository>(AppointmentNotificationRepository::class.java)
            .scheduleReminder(later.copyOfBuilder().remindersActive(false).build())
        assertEquals(0, appointmentAlarms().size)
    }

    private fun appointments(): List<Appointment> =
        runBlocking { AmplifyDataStore.query(Appointment::class, Where.matchesAll()).toList() }

    private fun setText(activity: FragmentActivity, text: String, field: Int) {
        val node = waitFor { semanticsNodes(activity).filter { SemanticsActions.SetText in it.config }.getOrNull(field) }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }

    private fun editableText(node: SemanticsNode): String =
        node.config.getOrElse(SemanticsProperties.EditableText) { AnnotatedString("") }.text

}
