/*
 * One switch-list entry; isActive is true when its id matches the active user's id.
 */
package com.misano.feature.profile.connections

import com.amplifyframework.datastore.generated.model.User

internal data class SwitchUserData(
    val user: User,
    val isActive: Boolean,
)
