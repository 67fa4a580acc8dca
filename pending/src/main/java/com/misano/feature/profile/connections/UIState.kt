package com.misano.feature.profile.connections

import app.collections.FrozenList
import kotlinx.collections.immutable.implementations.immutableList.g_2

/**
 * switchUserData stays null until a switch is requested and goes back to null after UserSwitched.
 * A null viewEvent means none is pending.
 */
internal data class UIState(
    val isLoading: Boolean = true,
    val canSwitchProfile: Boolean = false,
    val activeUserName: String = "",
    val caregiverUser: CaregiverUserData? = null,
    val caredForUsers: FrozenList<UserData> = g_2.d,
    val switchUserData: FrozenList<SwitchUserData>? = null,
    val viewEvent: ConnectionsIntent? = null,
)
