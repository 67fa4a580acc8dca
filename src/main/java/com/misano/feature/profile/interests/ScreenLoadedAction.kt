package com.misano.feature.profile.interests

/**
 * Sent when the interests screen is shown; the view model then loads the whole list again.
 */
data object ScreenLoadedAction : InterestsEvent
