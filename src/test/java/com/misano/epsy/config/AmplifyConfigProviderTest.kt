package com.misano.epsy.config

import androidx.test.core.app.ApplicationProvider
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.binding.BuildConfigurationBinding
import com.misano.epsy.binding.NetworkingConfigurationBinder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The remote config lookup goes through the app's own client (AmplifyConfigService) to the back-end
 * stand-in (stubs/backend/server.py), and the REST base URLs of the config it answers are what the
 * app's networking reads next. The server is the one EPSY_CONFIG_URL names, else one started here.
 */
@RunWith(RobolectricTestRunner::class)
class AmplifyConfigProviderTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun fetchRemote_keepsTheLookedUpConfig_andNetworkingReadsItsBaseUrls() {
        val application = ApplicationProvider.getApplicationContext<EpsyApplication>()
        val provider = AmplifyConfigProvider(application, BuildConfigurationBinding())

        runBlocking { provider.fetchRemote("ann@example.com") }

        val config = provider.getConfig()!!
        assertTrue(config.has("amplify"))
        assertEquals("ann@example.com", config.getString("email"))
        val networking = NetworkingConfigurationBinder(provider)
        assertEquals(BackendStandIn.url + "v1/", networking.apiV1BaseUrl)
        assertEquals(BackendStandIn.url + "v2/", networking.apiV2BaseUrl)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendStandIn.start("backend-stand-in.log")
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
