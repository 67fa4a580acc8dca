/*
 * Event for ConnectionsViewModel: patients make this user active, then everyone navigates to them.
 */
package com.misano.feature.profile.connections

import com.amplifyframework.datastore.generated.model.User

internal data class CaredForUserPressed(val user: User) : ConnectionsEvent
