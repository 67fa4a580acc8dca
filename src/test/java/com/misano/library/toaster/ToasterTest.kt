/*
 * Drives the toaster from the app's Koin wiring and uses Robolectric's toast shadow to check which
 * messages show, and when. Toasts queue: while one is on screen the next one waits, so before it
 * expects the next toast the test moves the shadow clock past the current one's time and runs the
 * main looper. It then builds the settings screen inside a bare FragmentActivity, so that a screen
 * can ask for its own toast. Last, it asks from a background thread to check that such a call goes
 * through.
 */
package com.misano.library.toaster

import android.os.Looper
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.ui.profile.settings.ProfileSettingsFragment
import com.misano.epsy.waitFor
import com.misano.library.datasource.user.local.UserPreferences
import com.misano.library.datasource.user.models.UserV2
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class ToasterTest {

    private val application = ApplicationProvider.getApplicationContext<EpsyApplication>()

    @Test
    fun toasterTypesShowTheirMessages_oneAtATime_andOnTheScreenThatAsks() {
        val toaster = get<ToasterInterface>(ToasterInterface::class.java)

        toaster.popToast(application, ToasterType.MED_TAKEN)
        assertEquals(application.getString(ToasterType.MED_TAKEN.messageRes), ShadowToast.getTextOfLatestToast())

        // A second toast waits for the one on screen to end.
        toaster.popToast(application, ToasterType.SEIZURE)
        // Still one, because the seizure toast is queued behind the med taken toast and has not
        // been shown yet.
        assertEquals(1, ShadowToast.shownToastCount())
        // Both steps are needed: the clock jump lets the first toast's time run out, and the
        // looper idle then runs the queued show that was posted to the main thread.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2_100))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals(application.getString(ToasterType.SEIZURE.messageRes), ShadowToast.getTextOfLatestToast())

        // A screen asks for its own: the settings screen's tester switch. The settings screen reads the signed-in user's roles.
        val user = Gson().fromJson("""{"id":"user-1","email":"ann@example.com","name":"Ann","roles":["APP_PATIENT"]}""", UserV2::class.java)
        // The stored user carries the patient role, which the settings screen reads when it is
        // built.
        runBlocking { get<UserPreferences>(UserPreferences::class.java).updateUser(user) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.nav_host_fragment })
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.nav_host_fragment, host).setPrimaryNavigationFragment(host).commitNow()
        // The app's graph, opened at its settings screen (its home screen needs MainActivity).
        host.navController.graph = host.navController.navInflater.inflate(R.xml.main_nav)
            .apply { setStartDestination(R.id.profileSettingsFragment) }
        val settings = waitFor {
            host.childFragmentManager.primaryNavigationFragment?.takeIf { it is ProfileSettingsFragment }?.view
        }

        // Setting isChecked in code fires the switch's change listener, as a tap would, and that
        // listener is where the screen asks for the tester opt-in toast.
        settings.findViewById<CompoundButton>(R.id.settings_tester_switch)!!.isChecked = true
        // The seizure toast is still on; this one follows it.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2_100))
        shadowOf(Looper.getMainLooper()).idle()
        // Shown only after the seizure toast's time has passed, which the clock jump and looper
        // idle above provide.
        assertEquals(application.getString(ToasterType.TESTER_OPT_IN.messageRes), ShadowToast.getTextOfLatestToast())

        // Amplify DataStore's error handler (AmplifyInitializer) asks on Amplify's own thread: the offline toast shows.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2_100))
        // Holds anything the call throws on the other thread, because an exception there would not
        // fail the test on its own.
        val failure = AtomicReference<Throwable>()
        // join waits for the call to end before the looper is idled, so whatever it posted to the
        // main thread is already there to run.
        Thread { runCatching { toaster.popToast(application, ToasterType.OFFLINE) }.onFailure(failure::set) }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
        // Null means that popToast threw nothing when it was called away from the main thread.
        assertNull(failure.get())
        assertEquals(application.getString(ToasterType.OFFLINE.messageRes), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Stops Koin so that the next test's app start can start it again.
     */
    @After
    fun tearDown() = stopKoin()
}
