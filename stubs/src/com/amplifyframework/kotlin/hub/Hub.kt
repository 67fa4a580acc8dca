/*
 * Stand-in for com.amplifyframework:core-kotlin (not served): Hub events as a Flow. KotlinHubFacade
 * subscribes to the served Java Hub category and unsubscribes when the flow's collector ends.
 */
package com.amplifyframework.kotlin.hub

import com.amplifyframework.hub.HubCategoryBehavior
import com.amplifyframework.hub.HubChannel
import com.amplifyframework.hub.HubEvent
import com.amplifyframework.hub.HubEventFilter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import com.amplifyframework.core.Amplify as CoreAmplify

interface Hub {
    fun <T> publish(channel: HubChannel, event: HubEvent<T>)

    fun subscribe(channel: HubChannel, filter: HubEventFilter = HubEventFilter { true }): Flow<HubEvent<*>>
}

class KotlinHubFacade(private val delegate: HubCategoryBehavior = CoreAmplify.Hub) : Hub {
    override fun <T> publish(channel: HubChannel, event: HubEvent<T>) {
        delegate.publish(channel, event)
    }

    override fun subscribe(channel: HubChannel, filter: HubEventFilter): Flow<HubEvent<*>> = callbackFlow {
        val token = delegate.subscribe(channel, filter) { trySend(it) }
        awaitClose { delegate.unsubscribe(token) }
    }
}
