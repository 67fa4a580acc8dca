package com.misano.epsy.ui.profile.settings

import android.app.AlarmManager
import android.view.View
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Medication
import com.amplifyframework.datastore.generated.model.ScheduledTime
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.datasource.settings.SettingsPreferences
import com.misano.library.datasource.user.UserRepository
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import android.widget.CompoundButton
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.infrastructure.notifications.NotificationChannelManager
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.fragment.main.profile.ProfileNavigator
import com.misano.epsy.waitFor
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The notification settings from the app's start: the settings' Notifications row opens them;
 * turning on the alternate reminder sound is stored, so medication reminders go to the channel
 * with that sound; the reminder reset moves the medication's reminder times to the device's time
 * zone and schedules the reminder alarms again; with the time-zone flag off, the reset row and
 * its button are hidden.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun notificationsRow_alternateSoundIsStored_andRemindersResetToTheDeviceZone() {
        val app = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")
        // A medication whose reminder was set in another time zone, and the reset row turned on.
        val otherZone = listOf("Pacific/Kiritimati", "Asia/Tokyo").first {
            (TimeZone.getTimeZone(it).rawOffset - TimeZone.getDefault().rawOffset) / 3_600_000 % 24 != 0
        }
        val medication = Medication.builder().loggedAt(Temporal.DateTime(Date(), 0)).remindersActive(true)
            .userId(get<UserRepository>(UserRepository::class.java).user!!.id).compound("Lamotrigine").frequency(1)
            .scheduledAt(listOf(ScheduledTime.builder().key("morning").time("08:00 $otherZone").build())).build()
        runBlocking { AmplifyDataStore.save(medication, null) }
        val launcher = StartApp.launch()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        assertEquals("Reminders", get<NotificationChannelManager>(NotificationChannelManager::class.java).getMedicationChannelId())

        get<ProfileNavigator>(ProfileNavigator::class.java).goToSettings(main)
        // With the time-zone flag off, the reset row is hidden, its button with it.
        waitFor { main.findViewById<View>(R.id.notifications) }.performClick()
        assertFalse(waitFor { main.findViewById<View>(R.id.med_reset_button) }.isShown)
        main.getNavController().popBackStack()
        LDClient.get().setFlag(RemoteConfigValueBoolean.ENABLE_TIMEZONE_CHANGE_DETECTION.flagName, LDValue.of(true))
        get<RemoteConfigController>(RemoteConfigController::class.java).refreshFlags()
        waitFor { main.findViewById<View>(R.id.notifications) }.performClick()
        // The switch plays the alternate sound as a preview (a device's media player).
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo() }
        waitFor { main.findViewById<CompoundButton>(R.id.sound_switch) }.isChecked = true
        // The switch's row says what it does (the screen had no words).
        assertTrue(main.findViewById<TextView>(R.id.fragment_settings_sound_title)!!.text.isNotBlank())

        assertEquals("Reminders_Alt", get<NotificationChannelManager>(NotificationChannelManager::class.java).getMedicationChannelId())
        assertEquals(R.id.notificationSettingsFragment, main.getNavController().currentDestination?.id)
        // A tracked push reads the settings data store, which takes over the older stored settings:
        // the sound stays chosen, and the screen opened again shows it.
        get<SettingsPreferences>(SettingsPreferences::class.java)
        assertEquals("Reminders_Alt", get<NotificationChannelManager>(NotificationChannelManager::class.java).getMedicationChannelId())
        main.getNavController().popBackStack()
        waitFor { main.findViewById<View>(R.id.notifications) }.performClick()
        assertTrue(waitFor { main.findViewById<CompoundButton>(R.id.sound_switch) }.isChecked)

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        main.findViewById<View>(R.id.med_reset_button)!!.performClick()
        val reset = waitFor {
            runBlocking { AmplifyDataStore.query(Medication::class, Where.matches(Medication.PARENT_ID.eq(medication.id))).toList() }
                .firstOrNull()
        }
        assertEquals(listOf("08:00 ${TimeZone.getDefault().id}"), reset.scheduledAt.map { it.time })
        // Set in the other zone, the reminder rang at another hour of the device's clock; now at 08:00.
        waitFor {
            alarms.scheduledAlarms.firstOrNull { alarm ->
                Calendar.getInstance().apply { timeInMillis = alarm.triggerAtMs }.get(Calendar.HOUR_OF_DAY) == 8
            }
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() { BackendStandIn.start("backend-stand-in-notificationsettings.log") }

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
