/*
 * Builds the timeline viewed event, which sends the selected mode's value string under the "mode"
 * key.
 */
package app.analytics.events

import app.analytics.BaseAnalyticsEvent
import com.misano.library.analytics.ampli.TimelineViewed

class TimelineViewedEvent : BaseAnalyticsEvent {
    /** Viewed one of the Timeline modes */
    constructor(mode: TimelineViewed.Mode) : super() {
        eventName = "timeline.viewed"
        properties = mapOf("mode" to mode.value)
    }

    constructor() : super()
}
