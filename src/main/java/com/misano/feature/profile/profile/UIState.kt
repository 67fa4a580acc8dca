/*
 * Immutable state combining a loading flag, a tooltip flag, card sections and an optional view
 * event.
 */
package com.misano.feature.profile.profile

import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf

/**
 * The defaults describe the starting state: loading, tooltip hidden, no sections and no event.
 */
internal data class UIState(
    val isLoading: Boolean = true,
    val showMedReminderTooltip: Boolean = false,
    val sections: ImmutableSet<Section> = persistentSetOf(),
    val viewEvent: ViewEvent? = null,
)
