/*
 * Checks that feature flags set on the LaunchDarkly client reach RemoteConfigController and change
 * what the app shows: the home logging menu's appointments entry and the settings screen's data
 * export entry. A value reaches the controller in one of two ways: an explicit refreshFlags call
 * pulls it, or the client's listeners push it once registerFlagListeners has run. The test takes
 * its objects from the app's Koin wiring, and tearDown stops Koin afterwards.
 */
package com.misano.library.remoteconfig

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.ui.profile.settings.ProfileSettingsFragment
import com.misano.epsy.waitFor
import com.misano.library.datasource.user.local.UserPreferences
import com.misano.library.datasource.user.models.UserV2
import kotlinx.coroutines.runBlocking
import com.misano.feature.home.ui.HomeLoggingMenuViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    private val application = ApplicationProvider.getApplicationContext<EpsyApplication>()

    @Test
    fun flagsSetOnTheClientReachTheControllerAndSwitchTheLoggingFan() {
        val controller = get<RemoteConfigController>(RemoteConfigController::class.java)
        val viewModel = get<HomeLoggingMenuViewModel>(HomeLoggingMenuViewModel::class.java)
        val client = LDClient.get()
        // The app start keyed the client with its installation id, in a multi-context.
        assertTrue(client.context.isMultiple)

        client.setFlag(RemoteConfigValueBoolean.ENABLE_APPOINTMENTS_SPLF.flagName, LDValue.of(false))
        // Listeners are not registered yet, so this pull is what hands the controller the false
        // set just above.
        controller.refreshFlags()
        // The test calls showLoggingFan again after each flag change before it reads
        // loggingFanState, so the state it checks matches the flag the controller holds at that
        // moment.
        viewModel.showLoggingFan()
        assertFalse(viewModel.loggingFanState.value.showAppointments)

        // A change from the client reaches the controller through its flag listeners.
        controller.registerFlagListeners()
        client.setFlag(RemoteConfigValueBoolean.ENABLE_APPOINTMENTS_SPLF.flagName, LDValue.of(true))
        // No refreshFlags call comes before this check, so the true can only have arrived through
        // the listener registered above.
        assertTrue(controller.getBoolean(RemoteConfigValueBoolean.ENABLE_APPOINTMENTS_SPLF))
        viewModel.showLoggingFan()
        assertTrue(viewModel.loggingFanState.value.showAppointments)
        // An unset flag reads its default.
        assertEquals(
            RemoteConfigValueBoolean.ENABLE_LOGGING_FAN_HELPERS.defaultValue,
            controller.getBoolean(RemoteConfigValueBoolean.ENABLE_LOGGING_FAN_HELPERS)
        )

        // A flag switches what a screen shows: data export off hides the settings screen's entry.
        client.setFlag(RemoteConfigValueBoolean.ENABLE_DATA_EXPORT.flagName, LDValue.of(false))
        // The false is pulled into the controller before the settings screen below is created, so
        // the screen finds data export off when it is built.
        controller.refreshFlags()
        // Gson builds a user with the patient role from JSON, and it is stored so that the
        // settings screen has a signed-in user whose roles it can read.
        val user = Gson().fromJson("""{"id":"user-1","email":"ann@example.com","name":"Ann","roles":["APP_PATIENT"]}""", UserV2::class.java)
        runBlocking { get<UserPreferences>(UserPreferences::class.java).updateUser(user) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The frame takes the id that the navigation host is added under, which gives the
        // NavHostFragment a container inside the bare activity.
        activity.setContentView(FrameLayout(activity).apply { id = R.id.nav_host_fragment })
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.nav_host_fragment, host).setPrimaryNavigationFragment(host).commitNow()
        // The app's graph, opened at its settings screen (its home screen needs MainActivity).
        host.navController.graph = host.navController.navInflater.inflate(R.xml.main_nav)
            .apply { setStartDestination(R.id.profileSettingsFragment) }
        // Polled until the settings fragment is the primary navigation fragment and its view
        // exists; that view is the result.
        val settings = waitFor {
            host.childFragmentManager.primaryNavigationFragment?.takeIf { it is ProfileSettingsFragment }?.view
        }
        // GONE, not INVISIBLE, is expected: with the flag off the entry takes no room on the
        // screen.
        assertEquals(View.GONE, settings.findViewById<View>(R.id.export_data)!!.visibility)
    }

    /**
     * Koin refuses to start while it is already running, so it is stopped here and the next test's
     * app start can start it again.
     */
    @After
    fun tearDown() = stopKoin()
}
