package app.analytics

import com.amplitude.core.events.BaseEvent

/**
 * An analytics event of the app: a name and its properties, sent by analytics.AnalyticsTracker.
 * eventName and properties are the event's type and properties under the app's own names.
 */
open class BaseAnalyticsEvent : BaseEvent() {

    var eventName: String
        get() = eventType
        set(value) {
            eventType = value
        }

    var properties: Map<String, Any?>?
        get() = eventProperties
        set(value) {
            eventProperties = value?.toMutableMap()
        }
}
