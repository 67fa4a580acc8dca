/*
 * Immutable snapshot of the logging screen; the defaults show a loading state with the button
 * enabled and no event.
 */
package com.misano.feature.profile.logging

data class UIState(
    val isLoading: Boolean = true,
    val isSelfLoggingActivated: Boolean = false,
    val isButtonEnabled: Boolean = true,
    /** One-time event (nullable) */
    val viewEvent: ViewEvent? = null,
)
