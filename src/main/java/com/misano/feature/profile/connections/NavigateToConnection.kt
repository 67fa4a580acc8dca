/*
 * viewEvent posted after CaredForUserPressed, carrying the user to open.
 */
package com.misano.feature.profile.connections

import com.amplifyframework.datastore.generated.model.User

internal data class NavigateToConnection(val user: User) : ConnectionsIntent
