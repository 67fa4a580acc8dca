package analytics

import androidx.test.core.app.ApplicationProvider
import app.analytics.events.AppAnalyticsEvent
import app.analytics.events.FlowAnalyticsEvent
import com.misano.epsy.BackendStandIn
import com.misano.epsy.EpsyApplication
import com.misano.library.analytics.AnalyticsController
import com.misano.library.analytics.ampli.NotificationViewed
import com.segment.analytics.Analytics
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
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

    @After
    fun tearDown() = stopKoin()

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
