/*
 * Mirrors the start and end of a full DataStore sync into the fullSyncInProgress flag of
 * RestrictedMainViewModel's syncState.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import com.misano.epsy.config.AmplifySyncEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class SyncStatusCollector(private val viewModel: RestrictedMainViewModel) :
    FlowCollector<AmplifySyncEvent> {

    override suspend fun emit(value: AmplifySyncEvent) {
        // Starts are not counted. After two Started events, a single Finished clears the flag.
        when (value) {
            AmplifySyncEvent.Finished -> {
                viewModel.syncState.update {
                    it.copy(fullSyncInProgress = false)
                }
            }

            AmplifySyncEvent.Started -> {
                viewModel.syncState.update {
                    it.copy(fullSyncInProgress = true)
                }
            }
        }
    }
}
