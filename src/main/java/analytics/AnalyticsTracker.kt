package analytics

import android.content.Context
import com.amplitude.android.Configuration
import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.events.EventOptions
import com.misano.library.analytics.AnalyticsController
import com.misano.library.analytics.AnalyticsValueProvider
import com.misano.library.analytics.ampli.Ampli
import com.segment.analytics.Analytics
import com.segment.analytics.ConnectionFactory
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.koin.java.KoinJavaComponent.inject
import timber.log.Timber

/**
 * The app's analytics tracker, one per process (a Koin single). Each event (a name and its
 * properties, see app.analytics.BaseAnalyticsEvent) goes to the Amplitude client of [ampli].
 * While Ampli has no client, as before analytics is loaded, an event is logged and dropped.
 */
class AnalyticsTracker @JvmOverloads constructor(val ampli: Ampli = Ampli()) {

    val client: Amplitude?
        get() = ampli.client

    /** The device state that the user's identify records (dark mode), as AnalyticsController reads it. */
    val contextProvider: AnalyticsValueProvider by inject(AnalyticsValueProvider::class.java)

    /**
     * Loads analytics at the app start: gives [ampli] its Amplitude client. The upload address
     * is a setting, the system property "epsy.analytics.url" (or EPSY_ANALYTICS_URL); without
     * one the client is opted out and sends nothing.
     */
    fun load(context: Context) {
        val configuration = Configuration(AMPLITUDE_API_KEY, context.applicationContext)
        val serverUrl = serverUrl()
        if (serverUrl != null) {
            configuration.serverUrl = serverUrl
        } else {
            configuration.optOut = true
        }
        ampli.load(com.amplitude.android.Amplitude(configuration))
        AnalyticsController.instance.attachSegmentSDK(segment(context))
    }

    /**
     * Sends [event]; [options] carries per-event settings such as the user or device id, and is
     * usually null.
     */
    @JvmOverloads
    fun track(event: BaseEvent, options: EventOptions? = null) {
        val amplitude = client
        if (amplitude == null) {
            Timber.d("Analytics not loaded, event not sent: %s", event.eventType)
            return
        }
        amplitude.track(event, options)
    }

    private companion object {
        const val AMPLITUDE_API_KEY = "YOUR_AMPLITUDE_API_KEY"
        const val SEGMENT_WRITE_KEY = "YOUR_SEGMENT_WRITE_KEY"

        /** Segment's client allows one instance of a key per process, as AnalyticsController is one. */
        private var segment: Analytics? = null

        fun serverUrl(): String? = System.getProperty("epsy.analytics.url") ?: System.getenv("EPSY_ANALYTICS_URL")

        /**
         * Segment's client for AnalyticsController. Its settings fetch and uploads go under
         * "segment" at the analytics address of the setting, read at each request; without one it
         * is opted out and reaches no server.
         */
        @Synchronized
        fun segment(context: Context): Analytics = (segment ?: Analytics.Builder(context.applicationContext, SEGMENT_WRITE_KEY)
            .connectionFactory(object : ConnectionFactory() {
                override fun openConnection(url: String): HttpURLConnection =
                    super.openConnection((serverUrl() ?: throw IOException("No analytics address set")) + "/segment" + URL(url).path)
            })
            .build()
            .also { segment = it })
            .apply { optOut(serverUrl() == null) }
    }
}
