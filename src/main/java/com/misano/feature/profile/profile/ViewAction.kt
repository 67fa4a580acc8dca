/*
 * Sealed set of profile-screen inputs; only CardPressed carries data, a CardType, so a when over
 * ViewAction stays exhaustive.
 */
package com.misano.feature.profile.profile

sealed interface ViewAction {
    data object ScreenLoaded : ViewAction
    data class CardPressed(val card: CardType) : ViewAction
    data object ObservedViewEvent : ViewAction

    // Tooltip lifecycle
    data object TooltipSeen : ViewAction
    data object TooltipDismissed : ViewAction
}
