/*
 * Actions the logging screen sends to LoggingViewModel.execute; since the interface is sealed, the
 * when there must cover every object.
 */
package com.misano.feature.profile.logging

sealed interface ViewAction {
    /** User views the screen */
    data object ScreenLoaded : ViewAction

    data object ActivateLoggingPressed : ViewAction

    data object DeactivateLoggingPressed : ViewAction

    data object ObservedViewEvent : ViewAction
}
