/*
 * Signs in, builds MainActivity from the launcher's intent, and drives the logging fan once with
 * the appointments flag off and once for each entry with it on. Each phase changes the flag before
 * it opens the fan. The fan is a separate window: fanTexts removes the activity's own texts from
 * all windows' texts, and clicks go to the newest window's matching node. After each entry is
 * checked, the back stack returns to the home fragment, so the next opening starts from the same
 * screen.
 */
package com.misano.feature.logging

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.click
import com.misano.epsy.semanticsNodes
import com.misano.epsy.texts
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.waitFor
import com.misano.epsy.windowSemanticsNodes
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The logging menu from the app's start: MainActivity's "+" opens the fan; with the appointments
 * flag off it offers no appointment entry, with it on it does; each entry the fan draws opens its
 * screen (the video entry the record screen). The fan of this version draws no questionnaire entry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class LoggingMenuTest {

    /**
     * Koin is global to the process and must be stopped before the next test starts it again.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun fanShowsTheEntriesTheFlagsAllow_eachOpensItsScreen() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")
        val launcher = StartApp.launch()
        val main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(launcher)).setup().get()
        ShadowLooper.idleMainLooper()
        // Kept to check that the entry is absent with the flag off and reachable with it on.
        val appointment = application.getString(R.string.home_logging_fan_appointment)

        setAppointmentsFlag(false)
        openFan(main)
        // The journal label appearing marks the sheet as drawn; the checks after it read the sheet
        // without waiting.
        waitFor(16) { fanTexts(main).takeIf { it.contains(application.getString(R.string.home_logging_fan_journal)) } }
        assertFalse(fanTexts(main).contains(appointment))
        assertTrue(fanTexts(main).contains(application.getString(R.string.home_logging_fan_video)))
        // Back closes the sheet, so the next openFan starts from the home screen.
        main.loggingMenuClose()

        setAppointmentsFlag(true)
        // Maps each entry's label to the destination it must reach; mapOf keeps insertion order,
        // so the entries are tried in the order listed.
        val entries = mapOf(
            R.string.home_logging_fan_seizure to R.id.seizureLoggingFragment,
            R.string.home_logging_fan_video to R.id.recordVideoFragment,
            R.string.home_logging_fan_aura to R.id.auraLoggingFragment,
            R.string.home_logging_fan_side_effect to R.id.sideEffectLoggingFragment,
            R.string.home_logging_fan_as_needed to R.id.singleMedDoseLoggingFragment,
            R.string.home_logging_fan_device_dose to R.id.singleDeviceDoseLoggingFragment,
            R.string.home_logging_fan_journal to R.id.journalLoggingFragment,
            R.string.home_logging_fan_appointment to R.id.appointmentFragment,
        )
        for ((name, screen) in entries) {
            // Picking an entry leaves the fan, so it is opened afresh on every pass.
            openFan(main)
            val text = application.getString(name)
            // The fan's sheet is the newest window; the home screen under it may show the same words.
            click(waitFor(16) { windowSemanticsNodes().lastOrNull { texts(it).contains(text) } })
            ShadowLooper.idleMainLooper()
            // The label is the failure message, so a wrong destination names its entry.
            assertEquals(text, screen, main.getNavController().currentDestination?.id)
            // With inclusive false, home stays on the stack and becomes the current screen.
            main.getNavController().popBackStack(R.id.fragment_home, false)
            ShadowLooper.idleMainLooper()
        }
    }

    private fun setAppointmentsFlag(on: Boolean) {
        // The flag is set on LDClient under its flagName; refreshFlags then makes
        // RemoteConfigController read the new value.
        LDClient.get().setFlag(RemoteConfigValueBoolean.ENABLE_APPOINTMENTS_SPLF.flagName, LDValue.of(on))
        get<RemoteConfigController>(RemoteConfigController::class.java).refreshFlags()
    }

    private fun openFan(main: MainActivity) {
        // binding!! throws if the activity's view binding is not set.
        main.binding!!.loggingFanButton.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun MainActivity.loggingMenuClose() {
        onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
    }

    /** The texts of the windows over the activity's own (the fan's sheet). */
    private fun fanTexts(main: MainActivity): List<String> {
        val all = windowSemanticsNodes().flatMap(::texts).toMutableList()
        // Each activity text removes one matching entry. Home showing "Journal" once and the sheet
        // once gives two in the list; one removal leaves the sheet's copy.
        semanticsNodes(main).flatMap(::texts).forEach { all.remove(it) }
        return all
    }

    /**
     * Polled, because the launcher may start MainActivity only after some main-looper work.
     */
    private fun nextStarted(activity: Activity): Intent = waitFor(16) { shadowOf(activity).nextStartedActivity }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-logging-menu.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
