/*
 * Immutable connections state. isLoading stays true until either collector emits.
 */
package com.misano.feature.profile.connections

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * A null switchUserData means no switch list is shown, and a null viewEvent means no event is
 * pending.
 */
internal data class UIState(
    val isLoading: Boolean = true,
    val canSwitchProfile: Boolean = false,
    val activeUserName: String = "",
    val caregiverUser: CaregiverUserData? = null,
    val caredForUsers: ImmutableList<UserData> = persistentListOf(),
    val switchUserData: ImmutableList<SwitchUserData>? = null,
    val viewEvent: ConnectionsIntent? = null,
)
