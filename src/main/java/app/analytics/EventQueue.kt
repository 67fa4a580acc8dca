package app.analytics

import com.amplitude.eventbridge.EventChannel
import java.util.concurrent.ArrayBlockingQueue

/**
 * A lock together with a bounded queue of up to 512 events.
 */
class EventQueue(channel: EventChannel) {
    val lock = Object()
    /**
     * Fixed at 512: once full, offer returns false and put blocks.
     */
    val queue: ArrayBlockingQueue<AnalyticsEvent> = ArrayBlockingQueue(512)
}
