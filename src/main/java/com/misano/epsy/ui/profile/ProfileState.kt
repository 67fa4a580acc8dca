/*
 * Holds the profile screen's state: selectable users, which stay null while loading, and
 * completion flags that start all false.
 */
package com.misano.epsy.ui.profile

import com.amplifyframework.datastore.generated.model.User
import com.misano.epsy.ui.fragment.main.profile.ProfileCompletion

data class ProfileState(
    val availableUsers: List<User>? = null,
    val completion: ProfileCompletion = ProfileCompletion(false, false, false, false, false),
) {
    val isLoading: Boolean
        get() = availableUsers == null
}
