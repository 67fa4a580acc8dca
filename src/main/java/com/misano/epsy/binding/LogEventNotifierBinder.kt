/*
 * Forwards each logged-event notification from the logging feature straight to the app-review
 * EventTracker.
 */
package com.misano.epsy.binding

import com.misano.feature.appreview.EventTracker
import com.misano.feature.logging.LogEventNotifier

class LogEventNotifierBinder(private val eventTracker: EventTracker) : LogEventNotifier {
    override fun onEventLogged() {
        eventTracker.onEventLogged()
    }
}
