/*
 * Adapts a SyncState stream to a nullable Boolean stream by passing each state's
 * fullSyncInProgress to the wrapped collector.
 */
package com.misano.feature.timeline.month

import kotlinx.coroutines.flow.FlowCollector
import app.sync.SyncState

class IsLoadingCollector(private val upstream: FlowCollector<Boolean?>) :
    FlowCollector<SyncState> {
    override suspend fun emit(value: SyncState) {
        upstream.emit(value.fullSyncInProgress)
    }
}
