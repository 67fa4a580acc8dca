package analytics

import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.events.EventOptions
import timber.log.Timber

/**
 * The app's analytics tracker, one per process (a Koin single). Each event (a name and its
 * properties, see app.analytics.BaseAnalyticsEvent) goes to the Amplitude [client]. While no
 * client is attached, as before analytics is started, an event is logged and dropped.
 */
class AnalyticsTracker(val client: Amplitude?) {

    /**
     * Sends [event]; [options] carries per-event settings such as the user or device id, and is
     * usually null.
     */
    fun track(event: BaseEvent, options: EventOptions? = null) {
        val amplitude = client
        if (amplitude == null) {
            Timber.d("Analytics not started, event not sent: %s", event.eventType)
            return
        }
        amplitude.track(event, options)
    }
}
