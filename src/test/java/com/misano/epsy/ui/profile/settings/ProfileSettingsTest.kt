package com.misano.epsy.ui.profile.settings

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.misano.core.preferences.UiPreferences
import com.misano.epsy.BackendStandIn
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.fragment.main.profile.ProfileNavigator
import com.misano.epsy.waitFor
import com.misano.epsy.waitFor
import com.misano.epsy.windowTop
import com.misano.feature.settings.dataexport.DataExportFragment
import com.launchdarkly.sdk.ContextKind
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.first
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
import org.robolectric.shadows.ShadowLooper
import zendesk.support.guide.HelpCenterActivity

/**
 * The settings screen from the app's start (MainActivity of a signed-in user) through appModule's
 * ProfileNavigator on MainActivity's graph: its entries open their screens, the bright-colours switch stores its setting
 * and the tester switch reaches the flag context.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsTest {

    @After
    fun tearDown() = stopKoin()

    private lateinit var host: NavHostFragment

    @Test
    fun entriesOpenTheirScreens_andBrightColorsIsStored() {
        // The app starts from its launcher, which goes on to MainActivity for the signed-in user.
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")
        val launcher = StartApp.launch()
        val activity = Robolectric.buildActivity(MainActivity::class.java, waitFor { shadowOf(launcher).nextStartedActivity }).setup().get()
        ShadowLooper.idleMainLooper()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        val navigator = get<ProfileNavigator>(ProfileNavigator::class.java)
        navigator.goToSettings(activity)

        screen(ProfileSettingsFragment::class).apply {
            // Each entry is a row a user can see and tap (it holds its words).
            for (id in listOf(R.id.notifications, R.id.bright_colors, R.id.settings_faq, R.id.settings_terms, R.id.settings_delete_account)) {
                assertTrue(findViewById<View>(id)!!.height > 0)
            }
            findViewById<CompoundButton>(R.id.bright_colors_switch)!!.isChecked = true
            // The tester switch gives the flag context's user the research opt-in, the analytics trait's key.
            findViewById<CompoundButton>(R.id.settings_tester_switch)!!.isChecked = true
            assertEquals(LDValue.of(true), LDClient.get().context.getIndividualContext(ContextKind.DEFAULT).getValue("research-opt-in"))
            // Scrolled to its end, the last line lies within the page (the sheet stops 64dp from the top).
            findViewById<View>(R.id.settings_version)!!.let { last ->
                last.requestRectangleOnScreen(Rect(0, 0, last.width, last.height), true)
                ShadowLooper.idleMainLooper()
                assertTrue(windowTop(last) + last.height <= windowTop(host.requireView()) + host.requireView().height)
            }
        }
        waitFor {
            runBlocking { get<UiPreferences>(UiPreferences::class.java).useBrightColors.first() }.takeIf { it }
        }

        // The FAQ entry opens the help center; terms open the terms page.
        val shadowActivity = shadowOf(activity)
        screen(ProfileSettingsFragment::class).findViewById<View>(R.id.settings_faq)!!.performClick()
        assertEquals(HelpCenterActivity::class.java.name, shadowActivity.nextStartedActivity.component!!.className)
        screen(ProfileSettingsFragment::class).findViewById<View>(R.id.settings_terms)!!.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowActivity.nextStartedActivity.action)

        screen(ProfileSettingsFragment::class).findViewById<View>(R.id.export_data)!!.performClick()
        screen(DataExportFragment::class)
    }

    /** The view of the graph's current screen once it is a [type]. */
    private fun screen(type: KClass<out Fragment>): View = waitFor {
        host.childFragmentManager.primaryNavigationFragment?.takeIf { type.isInstance(it) }?.view
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("backend-stand-in-profile-settings.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
