/*
 * Lists the one-off navigation and send requests, typed as ConnectionsIntent, that the connections
 * screen carries out.
 */
package com.misano.feature.profile.connections

import com.amplifyframework.datastore.generated.model.User

sealed interface ViewEvent : ConnectionsIntent {
    data class NavigateToConnection(val user: User) : ViewEvent
    data object NavigateToProfile : ViewEvent
    data object SendConnectionInstructions : ViewEvent
}
