/*
 * Runs logout: tracks an analytics event, sets showBuildIcon while authRepository.logout() runs,
 * then clears it and raises LogoutSucceeded only on success.
 */
package com.misano.feature.settings.settings.ui

import app.analytics.events.FlowAnalyticsEvent
import kotlinx.coroutines.flow.update

internal suspend fun SettingsViewModel.handleLogoutClick() {
    // The event is tracked before logout is attempted, so it is sent even when logout fails.
    val event = FlowAnalyticsEvent()
    event.name = "logout.complete"
    analytics.track(event, null)

    state.update {
        it.copy(showBuildIcon = true)
    }

    authRepository
        .logout()
        .onFailure {
            // On failure only the flag is reset and no view event is raised.
            state.update {
                it.copy(showBuildIcon = false)
            }
        }.onSuccess {
            state.update {
                it.copy(
                    showBuildIcon = false,
                    viewEvent = LogoutSucceeded
                )
            }
        }
}
