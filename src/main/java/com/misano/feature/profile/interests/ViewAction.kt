package com.misano.feature.profile.interests

/** All user actions that can be processed by [InterestsViewModel]. */
sealed interface ViewAction {
    /** Fired when the screen is loaded. */
    data object ScreenLoaded : ViewAction

    /** Fired when an interest category is selected. */
    data class InterestSelected(val categoryId: String) : ViewAction

    /** Fired when an interest category is deselected. */
    data class InterestDeselected(val categoryId: String, val favId: String) : ViewAction
}
