package com.misano.feature.logging

/**
 * Notified whenever a new log event has been recorded.
 */
public fun interface LogEventNotifier {
    /**
     * Takes no arguments, so listeners learn that an event was logged, not which one.
     */
    public fun onEventLogged()
}
