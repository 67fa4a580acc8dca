package com.misano.library.remoteconfig

import androidx.test.core.app.ApplicationProvider
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.misano.epsy.EpsyApplication
import com.misano.feature.home.ui.HomeLoggingMenuViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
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
        controller.refreshFlags()
        viewModel.showLoggingFan()
        assertFalse(viewModel.loggingFanState.value.showAppointments)

        // A change from the client reaches the controller through its flag listeners.
        controller.registerFlagListeners()
        client.setFlag(RemoteConfigValueBoolean.ENABLE_APPOINTMENTS_SPLF.flagName, LDValue.of(true))
        assertTrue(controller.getBoolean(RemoteConfigValueBoolean.ENABLE_APPOINTMENTS_SPLF))
        viewModel.showLoggingFan()
        assertTrue(viewModel.loggingFanState.value.showAppointments)
        // An unset flag reads its default.
        assertEquals(
            RemoteConfigValueBoolean.ENABLE_LOGGING_FAN_HELPERS.defaultValue,
            controller.getBoolean(RemoteConfigValueBoolean.ENABLE_LOGGING_FAN_HELPERS)
        )
    }

    @After
    fun tearDown() = stopKoin()
}
