/*
 * Applies DataStore hub events to RestrictedMainViewModel's syncState. Each event either bumps the
 * synced-model count or sets the online flag, depending on the selector fixed at construction.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import com.amplifyframework.datastore.events.NetworkStatusEvent
import com.amplifyframework.hub.HubEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class NetworkStatusCollector(
    private val viewModel: RestrictedMainViewModel,
    private val androidIdentifier: Int
) : FlowCollector<HubEvent<*>> {

    // Selector 0 counts incoming sync events; any other value tracks the network status.
    override suspend fun emit(value: HubEvent<*>) {
        if (androidIdentifier == 0) {
            viewModel.syncState.update {
                it.copy(modelsSynced = it.modelsSynced + 1)
            }
        } else {
            // Assumes the event carries a NetworkStatusEvent. Any other payload makes this cast
            // throw.
            val active = (value.data as NetworkStatusEvent).active
            // Only isOnline is replaced, so the modelsSynced count is kept.
            viewModel.syncState.update {
                it.copy(isOnline = active)
            }
        }
    }
}
