/*
 * Lists the inputs the connections screen can send as ConnectionsEvent values: screen load, button
 * presses and user taps.
 */
package com.misano.feature.profile.connections

import com.amplifyframework.datastore.generated.model.User

sealed interface ViewAction : ConnectionsEvent {
    data object ScreenLoaded : ViewAction
    data object ObservedViewEvent : ViewAction
    data object SwitchUserPressed : ViewAction
    data object CaregiverUserPressed : ViewAction
    data object SendInstructionsPressed : ViewAction
    data class CaredForUserPressed(val user: User) : ViewAction
    /**
     * The User here is nullable, so any handler must also cover a switch that carries no user.
     */
    data class UserSwitched(val user: User?) : ViewAction
}
