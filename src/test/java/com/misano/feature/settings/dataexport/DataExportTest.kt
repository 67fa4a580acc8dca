package com.misano.feature.settings.dataexport

import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.config.AmplifyConfig
import com.misano.epsy.config.AmplifyConfigProvider
import com.misano.epsy.waitFor
import com.misano.feature.settings.datasource.SettingsRepository
import com.misano.library.datasource.user.local.UserPreferences
import com.misano.library.datasource.user.models.UserV2
import java.net.URL
import java.time.OffsetDateTime
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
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
import org.robolectric.RobolectricTestRunner

/**
 * Data export through settingsFeatureModule's view model: the request goes through the app's
 * client (DataExportRemoteSource, Amplify API) to the back-end stand-in, the state shows the
 * success and blocks the button until the same time tomorrow, and that block is stored, so the
 * screen opened again starts blocked.
 */
@RunWith(RobolectricTestRunner::class)
class DataExportTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun exportRequestReachesTheBackend_successIsShown_andTheButtonStaysBlockedForADay() {
        ApplicationProvider.getApplicationContext<EpsyApplication>()
        val amplifyConfig = get<AmplifyConfigProvider>(AmplifyConfigProvider::class.java)
        runBlocking { amplifyConfig.fetchRemote("ann@example.com") }
        waitFor { amplifyConfig.configState.value.takeIf { it == AmplifyConfig.Found } }
        val user = Gson().fromJson("""{"id":"user-1","email":"ann@example.com","name":"Ann","roles":["APP_PATIENT"]}""", UserV2::class.java)
        runBlocking { get<UserPreferences>(UserPreferences::class.java).updateUser(user) }

        val viewModel = get<DataExportViewModel>(DataExportViewModel::class.java)
        assertEquals("ann@example.com", viewModel.uiState.value.userEmail)
        assertFalse(viewModel.uiState.value.blockExport)

        viewModel.exportData()
        val done = waitFor { viewModel.uiState.value.takeIf { it.showSuccessSheet } }
        assertTrue(done.blockExport)
        assertFalse(done.error)
        val requests = JSONObject(URL(System.getProperty("epsy.config.url") + "_state").readText()).getJSONObject("collections").getJSONArray("/exportUserData")
        assertEquals(1, requests.length())
        val blockedUntil = get<SettingsRepository>(SettingsRepository::class.java).blockExportUntil()!!
        assertEquals(done.blockUntil, blockedUntil)
        assertTrue(blockedUntil.isAfter(OffsetDateTime.now().plusHours(23)))

        // Opened again, the screen starts with the button blocked until that time.
        val reopened = get<DataExportViewModel>(DataExportViewModel::class.java)
        assertTrue(reopened.uiState.value.blockExport)
        assertEquals(blockedUntil, reopened.uiState.value.blockUntil)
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
