/*
 * Handles a tap on create account. If a user already exists, it shows the offline notice on the
 * main thread. Otherwise it tracks a signup.clicked event and opens account creation.
 */
package com.misano.epsy.ui.activity.unrestricted

import app.analytics.events.TimelineViewedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION")
internal suspend fun LaunchActivity.onCreateAccountClickedCoroutine() {
    if (userRepository.hasUser()) {
        // The switch to Main lets the notice be shown whatever dispatcher the caller uses.
        withContext(Dispatchers.Main) { onCreateAccountClickedBlock() }
    } else {
        tracker.track(
            TimelineViewedEvent().also {
                it.eventName = "signup.clicked"
            },
            null
        )
        openCreateAccount()
    }
}
