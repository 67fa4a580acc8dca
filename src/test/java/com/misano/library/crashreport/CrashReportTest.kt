package com.misano.library.crashreport

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.infrastructure.SentryInitialiser
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueNumber
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryIntegrationPackageStorage
import io.sentry.SentryLevel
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
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class CrashReportTest {

    private val application = ApplicationProvider.getApplicationContext<EpsyApplication>()

    @Test
    fun sentryStartsWithoutDsn_andTakesTheLevelsThatRemoteConfigAsksFor() {
        val initialiser = get<SentryInitialiser>(SentryInitialiser::class.java)
        // The app start initialised Sentry; the manifest gives no DSN, so it is off and sends nothing.
        assertFalse(Sentry.isEnabled())
        assertEquals(SentryLevel.ERROR, initialiser.eventLevel)
        assertEquals(SentryLevel.DEBUG, initialiser.breadcrumbLevel)

        // Remote config asks for WARNING events and INFO breadcrumbs: Sentry is initialised again
        // with those levels.
        val client = LDClient.get()
        client.setFlag(RemoteConfigValueNumber.SENTRY_EVENT_LEVEL.flagName, LDValue.of(3))
        client.setFlag(RemoteConfigValueNumber.SENTRY_BREADCRUMB_LEVEL.flagName, LDValue.of(4))
        get<RemoteConfigController>(RemoteConfigController::class.java).refreshFlags()
        // The levels are not applied by the time refreshFlags returns, so this loop idles the main
        // looper for up to ten seconds until the breadcrumb level reads INFO; the asserts below
        // fail if it never does.
        val deadline = System.currentTimeMillis() + 10_000
        while (initialiser.breadcrumbLevel != SentryLevel.INFO && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(SentryLevel.WARNING, initialiser.eventLevel)
        assertEquals(SentryLevel.INFO, initialiser.breadcrumbLevel)
        assertFalse(Sentry.isEnabled())

        // Given a DSN (the local back-end stand-in), the next level change starts Sentry, and the
        // code's logs reach it as breadcrumbs from the breadcrumb level up.
        val stand = URL(BackendStandIn.url)
        shadowOf(application.packageManager).getInternalMutablePackageInfo(application.packageName)
            .applicationInfo!!.metaData.putString("io.sentry.dsn", "${stand.protocol}://public@${stand.authority}/1")
        client.setFlag(RemoteConfigValueNumber.SENTRY_EVENT_LEVEL.flagName, LDValue.of(2))
        get<RemoteConfigController>(RemoteConfigController::class.java).refreshFlags()
        // This deadline counts from the first wait's deadline, so it allows up to ten seconds
        // beyond the time that wait had left.
        while (initialiser.eventLevel != SentryLevel.ERROR && System.currentTimeMillis() < deadline + 10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(Sentry.isEnabled())
        // The Timber integration finished its registration: it names itself among the SDK's integrations.
        assertTrue("Timber" in SentryIntegrationPackageStorage.getInstance().integrations)
        Timber.i("reminder screen opened")
        Timber.d("reminder list drawn")
        var crumbs = emptyList<Breadcrumb>()
        // The callback copies the scope's breadcrumbs into a local list so they can be checked
        // after it returns.
        Sentry.configureScope { crumbs = it.breadcrumbs.toList() }
        val crumb = crumbs.single { it.message == "reminder screen opened" }
        assertEquals(SentryLevel.INFO, crumb.level)
        // The debug log sits below the INFO breadcrumb level, so no breadcrumb is made for it.
        assertFalse(crumbs.any { it.message == "reminder list drawn" })
    }

    @After
    fun tearDown() {
        // Closing Sentry keeps its enabled state and DSN from carrying into the next test.
        Sentry.close()
        stopKoin()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = BackendStandIn.start("crash-report-stand-in.log")

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendStandIn.stop()
    }
}
