package com.misano.epsy

import com.amplifyframework.auth.AuthChannelEventName
import com.amplifyframework.hub.HubChannel
import com.amplifyframework.hub.HubEvent
import com.amplifyframework.hub.HubEventFilter

internal class LogoutListenerInit1(private val holder: AmplifyHubHolder) {
    companion object {
        /**
         * Hub event names are plain strings, so the enum is compared through its string form.
         */
        fun isSignedOut(event: HubEvent<*>) = event.name == AuthChannelEventName.SIGNED_OUT.toString()
    }

    // Listens on the auth hub channel and reacts only to sign-out events.
    suspend fun run() {
        // Each matching event triggers onSignedOut once.
        holder.hub.subscribe(HubChannel.AUTH, HubEventFilter { isSignedOut(it) }).collect {
            holder.onSignedOut()
        }
    }
}
