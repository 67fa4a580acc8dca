package com.misano.feature.home.ui

import kotlinx.coroutines.flow.FlowCollector
import com.misano.epsy.core.amplify.sync.SyncState

/**
 * Maps each SyncState to its fullSyncInProgress flag. A non-SyncState value fails the cast.
 */
class MappingCollector(
    val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit((value as SyncState).fullSyncInProgress)
    }
}
