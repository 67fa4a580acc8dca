package analytics

import androidx.test.core.app.ApplicationProvider
import app.analytics.events.AppAnalyticsEvent
import app.analytics.events.FlowAnalyticsEvent
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.epsy.StartApp
import com.misano.epsy.endScreens
import com.misano.epsy.infrastructure.SentryInitialiser
import com.misano.epsy.waitFor
import com.misano.library.analytics.AnalyticsController
import com.misano.library.analytics.ampli.NotificationViewed
import com.misano.library.datasource.user.UserRepository
import com.segment.analytics.Analytics
import io.sentry.Sentry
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.URL

/**
 * The app start loads analytics; an event the app tracks goes to the Amplitude client, which
 * uploads it to the analytics address of the setting: here the local back-end stand-in
 * (stubs/backend/server.py), which keeps what it is sent. The events sent through
 * AnalyticsController go to Segment's client, which uploads under the same address.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {

    private val application = ApplicationProvider.getApplicationContext<EpsyApplication>()

    @Test
    fun trackedEventsReachAmplitudeAndItsUploadStaysOnThisMachine() {
        val tracker = get<AnalyticsTracker>(AnalyticsTracker::class.java)
        val amplitude = tracker.client!!

        tracker.track(FlowAnalyticsEvent(NotificationViewed.NotificationType.INSIGHTS))
        // The caregivers screen's identify event (AppAnalyticsEvent's user properties).
        tracker.track(AppAnalyticsEvent(numberOfCaregivers = 2, numberOfPatients = 0))
        // The screens' events through AnalyticsController go to Segment's client.
        AnalyticsController.instance.logEvent("contact.clicked")
        val segment = AnalyticsController::class.java.getDeclaredField("segment")
            .apply { isAccessible = true }.get(AnalyticsController.instance) as Analytics

        var uploaded = ""
        val deadline = System.currentTimeMillis() + 60_000
        while (!(uploaded.contains("notification.viewed") && uploaded.contains("contact.clicked")) && System.currentTimeMillis() < deadline) {
            amplitude.flush()
            // Segment's client hands its events on through the main thread.
            ShadowLooper.idleMainLooper()
            segment.flush()
            Thread.sleep(200)
            uploaded = URL(BackendStandIn.url + "_state").readText()
        }
        assertTrue(uploaded, uploaded.contains("\"/analytics\""))
        assertTrue(uploaded, uploaded.contains("notification.viewed"))
        assertTrue(uploaded, uploaded.contains(NotificationViewed.NotificationType.INSIGHTS.value))
        assertTrue(uploaded, Regex("\"user_properties\": ?\\{[^}]*\"number_of_caregivers\": ?2").containsMatchIn(uploaded))
        assertTrue(uploaded, uploaded.contains("\"/analytics/segment/v1/import\""))
        assertTrue(uploaded, uploaded.contains("contact.clicked"))
    }

    @Test
    fun signingInIdentifiesTheUserToAmplitudeWithTheirRole_andToSentryByTheirAnalyticsId() {
        // Sentry, given a DSN of the local stand-in (the manifest's is empty), started by the app's initialiser.
        val stand = URL(BackendStandIn.url)
        shadowOf(application.packageManager).getInternalMutablePackageInfo(application.packageName)
            .applicationInfo!!.metaData.putString("io.sentry.dsn", "${stand.protocol}://public@${stand.authority}/1")
        get<SentryInitialiser>(SentryInitialiser::class.java).adjustLoggingLevels(null, null)
        BackendStandIn.signUpAndSignIn("eve@example.com", "correct horse")
        StartApp.launch()
        val user = waitFor { runBlocking { get<UserRepository>(UserRepository::class.java).userFlow.first() } }

        val amplitude = get<AnalyticsTracker>(AnalyticsTracker::class.java).client!!
        val identified = Regex("\"user_properties\": ?\\{[^}]*\"user_role\": ?\"patient\"")
        var uploaded = ""
        var sentryUser: String? = null
        val deadline = System.currentTimeMillis() + 60_000
        while (!(identified.containsMatchIn(uploaded) && sentryUser != null) && System.currentTimeMillis() < deadline) {
            amplitude.flush()
            Thread.sleep(200)
            uploaded = URL(BackendStandIn.url + "_state").readText()
            Sentry.configureScope { sentryUser = it.user?.id }
        }
        assertTrue(uploaded, identified.containsMatchIn(uploaded))
        assertEquals(user.analyticsId, sentryUser)
    }

    @After
    fun tearDown() {
        endScreens()
        Sentry.close()
        stopKoin()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendStandIn.start("analytics-stand-in.log")
            // Read by the app start, which Robolectric runs after this.
            System.setProperty("epsy.analytics.url", BackendStandIn.url + "analytics")
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            System.clearProperty("epsy.analytics.url")
            BackendStandIn.stop()
        }
    }
}
