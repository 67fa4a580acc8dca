/*
 * Immutable snapshot of the profile screen: loading flag, tooltip visibility, ordered card
 * sections and at most one pending navigation event.
 */
package com.misano.feature.profile.profile

import kotlinx.collections.immutable.ImmutableSet

data class ProfileUiState(
    val isLoading: Boolean,
    val showMedReminderTooltip: Boolean,
    val sections: ImmutableSet<Section>,
    val viewEvent: ProfileItem?,
) {
    override fun toString(): String =
        "UIState(isLoading=$isLoading, showMedReminderTooltip=$showMedReminderTooltip, sections=$sections, viewEvent=$viewEvent)"
}
