package com.misano.epsy.ui.profile.settings

import android.view.View
import android.widget.CompoundButton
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
 * The notification settings from the app's start: the settings' Notifications row opens them, and
 * turning on the alternate reminder sound is stored, so medication reminders go to the channel
 * with that sound.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun notificationsRow_alternateSoundIsStored_andPicksTheReminderChannel() {
        ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")
        val launcher = StartApp.launch()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        assertEquals("Reminders", get<NotificationChannelManager>(NotificationChannelManager::class.java).getMedicationChannelId())

        get<ProfileNavigator>(ProfileNavigator::class.java).goToSettings(main)
        waitFor { main.findViewById<View>(R.id.notifications) }.performClick()
        // The switch plays the alternate sound as a preview (a device's media player).
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo() }
        waitFor { main.findViewById<CompoundButton>(R.id.sound_switch) }.isChecked = true

        assertEquals("Reminders_Alt", get<NotificationChannelManager>(NotificationChannelManager::class.java).getMedicationChannelId())
        assertEquals(R.id.notificationSettingsFragment, main.getNavController().currentDestination?.id)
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
