package com.misano.feature.logging.appointment

import android.app.AlarmManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.AmplifyConfiguration
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.AWSDataStorePlugin
import com.amplifyframework.datastore.generated.model.Appointment
import com.google.gson.Gson
import com.misano.epsy.EpsyApplication
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.appointment.ui.AppointmentViewModel
import com.misano.feature.logging.appointment.ui.DateChangedEvent
import com.misano.feature.logging.appointment.ui.DeleteClicked
import com.misano.feature.logging.appointment.ui.SaveClicked
import com.misano.feature.logging.appointment.ui.TypeChanged
import com.misano.feature.logging.appointment.ui.WhoChanged
import com.misano.library.datasource.user.local.UserPreferences
import com.misano.library.datasource.user.models.UserV2
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Logging an appointment through loggingFeatureModule's view model on a local Amplify DataStore:
 * an appointment three days ahead is saved for the signed-in user with its type and doctor, and
 * its reminder is set with the alarm manager for one day before; deleting it removes the
 * appointment and cancels the reminder.
 */
@RunWith(RobolectricTestRunner::class)
class AppointmentLoggingTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun appointmentIsSavedWithItsReminder_deleteRemovesBoth() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        Amplify.addPlugin(AWSDataStorePlugin.builder().build())
        Amplify.configure(
            AmplifyConfiguration.fromJson(
                JSONObject("""{"UserAgent":"aws-amplify-cli/2.0","Version":"1.0","datastore":{"plugins":{"awsDataStorePlugin":{}}}}""")
            ),
            application,
        )
        AmplifyDataStore.initialize()
        val user = Gson().fromJson("""{"id":"user-1","email":"ann@example.com","name":"Ann","roles":["APP_PATIENT"]}""", UserV2::class.java)
        runBlocking { get<UserPreferences>(UserPreferences::class.java).updateUser(user) }
        val alarms = shadowOf(application.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

        val newAppointment = get<AppointmentViewModel>(AppointmentViewModel::class.java, null) { parametersOf(SavedStateHandle()) }
        newAppointment.handleAction(DateChangedEvent(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(3)))
        newAppointment.handleAction(TypeChanged("Neurology check-up"))
        newAppointment.handleAction(WhoChanged("Dr Lee"))
        newAppointment.handleAction(SaveClicked)
        val saved = waitFor { appointments().singleOrNull() }
        assertEquals("user-1", saved.userId)
        assertEquals("Neurology check-up", saved.title)
        assertEquals("Dr Lee", saved.caregiverText)
        assertEquals(true, saved.remindersActive)
        val reminder = alarms.scheduledAlarms.single()
        assertEquals(saved.appointmentDate.toDate().time - TimeUnit.DAYS.toMillis(1), reminder.triggerAtMs)
        assertEquals("one_day_appointment_reminder_key", shadowOf(reminder.operation).savedIntent.action)

        val opened = get<AppointmentViewModel>(AppointmentViewModel::class.java, null) {
            parametersOf(SavedStateHandle(mapOf("appointmentId" to saved.id)))
        }
        waitFor { opened.uiStateFlow.value.takeIf { it.isEdit } }
        opened.handleAction(DeleteClicked)
        waitFor { appointments().takeIf { it.isEmpty() } }
        waitFor { alarms.scheduledAlarms.takeIf { it.isEmpty() } }
    }

    private fun appointments(): List<Appointment> =
        runBlocking { AmplifyDataStore.query(Appointment::class, Where.matchesAll()).toList() }

    private fun <T : Any> waitFor(read: () -> T?): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out")
    }
}
