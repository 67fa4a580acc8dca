/*
 * Switch result; a null user only clears switchUserData, leaving the active user unchanged.
 */
package com.misano.feature.profile.connections

import com.amplifyframework.datastore.generated.model.User

internal data class UserSwitched(val user: User?) : ConnectionsEvent
