package com.misano.feature.settings.dataexport

import android.text.format.DateFormat
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.StartApp
import com.misano.epsy.semanticsNodes
import com.misano.epsy.tap
import com.misano.epsy.texts
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.fragment.main.profile.ProfileNavigator
import com.misano.epsy.waitFor
import com.misano.feature.settings.datasource.SettingsRepository
import com.misano.library.datasource.settings.SettingsPreferences
import java.net.URL
import java.time.OffsetDateTime
import java.util.concurrent.TimeUnit
import org.json.JSONObject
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/**
 * Data export from the app's start: the settings' Export row opens the export screen; its button
 * sends the request through the app's client (DataExportRemoteSource, Amplify API) to the back-end
 * stand-in, the screen then shows when the export was requested with the button blocked until the
 * same time tomorrow, and that block is stored, so the screen opened again starts blocked. A failed
 * request before it shows the server error once (trying again showed it a second time).
 */
@RunWith(RobolectricTestRunner::class)
class DataExportTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun exportRequestReachesTheBackend_screenShowsIt_andTheButtonStaysBlockedForADay() {
        val app = ApplicationProvider.getApplicationContext<EpsyApplication>()
        BackendStandIn.signUpAndSignIn("ann@example.com", "correct horse")
        val launcher = StartApp.launch()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        get<ProfileNavigator>(ProfileNavigator::class.java).goToSettings(main)
        waitFor { main.findViewById<View>(R.id.export_data) }.performClick()

        // A failed export shows the server error once; trying again, which goes through, shows it no more.
        val serverError = app.getString(R.string.flashbar_message_server_error)
        fun serverErrors() = shadowOf(app).shownToasts.count { ReflectionHelpers.getField<String>(Shadow.extract<ShadowToast>(it), "text") == serverError }
        // Only the export fails, not a start-up read that reaches the back end late.
        BackendStandIn.keep("_fail", JSONObject().put("path", "/graphql").put("code", 500).put("containing", "exportUserData"))
        tap(main, app.getString(R.string.data_export_retry_button_text))
        waitFor { serverErrors().takeIf { it == 1 } }

        tap(main, app.getString(R.string.data_export_retry_button_text))
        val blockedUntil = waitFor { get<SettingsRepository>(SettingsRepository::class.java).blockExportUntil() }
        val formatter = if (DateFormat.is24HourFormat(app)) time24HourFormatter else time12HourFormatter
        val requested = app.getString(R.string.data_export_last_exported_format, formatter.format(blockedUntil.minusDays(1)))
        waitFor(16) { semanticsNodes(main).firstOrNull { node -> texts(node).contains(requested) } }
        assertTrue(semanticsNodes(main).any { texts(it).contains(app.getString(R.string.data_export_button_text)) })
        val requests = JSONObject(URL(System.getProperty("epsy.config.url") + "_state").readText()).getJSONObject("collections").getJSONArray("/exportUserData")
        assertEquals(1, requests.length())
        assertTrue(blockedUntil.isAfter(OffsetDateTime.now().plusHours(23)))
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertEquals(1, serverErrors())

        // Opened again, the screen starts with the button blocked until that time.
        val reopened = get<DataExportViewModel>(DataExportViewModel::class.java)
        assertTrue(reopened.uiState.value.blockExport)
        assertEquals(blockedUntil, reopened.uiState.value.blockUntil)

        // After the app starts again and its settings store is read (as the push service and the
        // notification settings do), the screen still starts blocked.
        stopKoin()
        app.onCreate()
        get<SettingsPreferences>(SettingsPreferences::class.java)
        assertEquals(blockedUntil, get<DataExportViewModel>(DataExportViewModel::class.java).uiState.value.blockUntil)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() { BackendStandIn.start("backend-stand-in-dataexport.log") }

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
