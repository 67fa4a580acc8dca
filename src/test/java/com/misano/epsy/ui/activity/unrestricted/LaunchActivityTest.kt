package com.misano.epsy.ui.activity.unrestricted

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.dialog.InfoBottomSheet
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.activity.restricted.logging.LogMedicationActivity
import com.misano.epsy.ui.components.EpsyBottomSheetDialog
import com.misano.epsy.ui.view.AutomatedCarousel
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import com.misano.epsy.endScreens
import com.misano.epsy.windowTop
import com.misano.epsy.waitFor

/**
 * Starts the app as the README's start command does: with no stored session the launcher opens
 * the launch screen, its intro carousel and the create-account and log-in buttons; with a signed-in
 * session it goes on to MainActivity; a launch left before it resolved goes on when the launcher is
 * started again; a required update shows its sheet over the app's screens, once after a turn.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    @Test
    fun startWithoutSession_showsIntroCarouselAndAccountButtons() {
        val activity = StartApp.launch()
        assertTrue(activity is LaunchActivity)

        val carousel = activity.findViewById<AutomatedCarousel>(R.id.launch_carousel)!!
        assertEquals(View.VISIBLE, carousel.visibility)
        assertTrue(carousel.adapter!!.count > 0)
        assertEquals(
            activity.getString(R.string.launch_create_account),
            activity.findViewById<Button>(R.id.launch_create_account_button)!!.text.toString()
        )
        assertEquals(
            activity.getString(R.string.launch_log_in),
            activity.findViewById<TextView>(R.id.launch_login_text)!!.text.toString()
        )
    }

    @Test
    fun startWithSignedInSession_goesOnToMainActivity() {
        ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")

        val activity = StartApp.launch()
        assertEquals(MainActivity::class.java.name, nextStarted(activity)?.component?.className)
    }

    @Test
    fun launchStoppedBeforeItResolves_goesOnWhenStartedAgain() {
        val context = ApplicationProvider.getApplicationContext<EpsyApplication>()
        StartApp.launch()
        // Left before its launch resolved (the main looper has not run since its start), and
        // returned to: the launch goes on, so the splash gives way to the launch screen.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val controller = Robolectric.buildActivity(LaunchActivity::class.java, intent).create().start()
        assertFalse(controller.get().hasLaunched)
        controller.stop()
        controller.start().resume()
        waitFor(16) { controller.get().takeIf { it.hasLaunched } }
    }

    @Test
    fun requiredUpdate_showsTheUpdateSheetOnEveryResume() {
        ApplicationProvider.getApplicationContext<EpsyApplication>()
        LDClient.get().setFlag(RemoteConfigValueBoolean.KEY_FORCE_UPDATE.flagName, LDValue.of(true))
        get<RemoteConfigController>(RemoteConfigController::class.java).refreshFlags()

        val controller = Robolectric.buildActivity(CreateAccountActivity::class.java).setup()
        val sheet = controller.get().supportFragmentManager.findFragmentByTag("update_required")
        assertNotNull(sheet)
        // Title, then its line, then the Update button.
        ShadowLooper.idleMainLooper()
        val top = { id: Int -> windowTop(sheet!!.requireView().findViewById<View>(id)!!) }
        assertTrue(top(R.id.title) < top(R.id.body) && top(R.id.body) < top(R.id.primary_button))
        controller.get().supportFragmentManager.beginTransaction().remove(sheet!!).commitNow()
        controller.pause().resume()
        ShadowLooper.idleMainLooper()
        assertNotNull(controller.get().supportFragmentManager.findFragmentByTag("update_required"))
        // A turn with the sheet open: it is there once, with its title (not a second, blank one).
        controller.recreate()
        ShadowLooper.idleMainLooper()
        val sheets = controller.get().supportFragmentManager.fragments.filterIsInstance<InfoBottomSheet>()
        assertEquals(
            listOf(controller.get().getString(R.string.update_required_title)),
            sheets.map { it.requireView().findViewById<TextView>(R.id.title)!!.text.toString() }
        )
        // So is the older dose logging's own sheet (BaseActivity's EpsyBottomSheetDialog).
        val logging = Robolectric.buildActivity(LogMedicationActivity::class.java).setup()
        logging.recreate()
        ShadowLooper.idleMainLooper()
        assertEquals(
            listOf(logging.get().getString(R.string.fragment_update_required_title)),
            logging.get().supportFragmentManager.fragments.filterIsInstance<EpsyBottomSheetDialog>()
                .map { it.requireView().findViewById<TextView>(R.id.title)!!.text.toString() }
        )
    }

    @After
    fun tearDown() {
        endScreens()
        stopKoin()
    }

    private fun nextStarted(activity: Activity): Intent? {
        repeat(150) {
            ShadowLooper.idleMainLooper()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-launch.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
