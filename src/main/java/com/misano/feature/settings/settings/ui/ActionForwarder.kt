/*
 * Generic function wrapper that forwards each event, including null when Event is nullable, to the
 * given delegate.
 */
package com.misano.feature.settings.settings.ui

class ActionForwarder<Event : SettingsEvent?>(
    private val delegate: (Event) -> Unit
) : (Event) -> Unit {
    override fun invoke(action: Event) {
        delegate(action)
    }
}
