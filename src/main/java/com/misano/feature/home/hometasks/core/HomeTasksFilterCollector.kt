package com.misano.feature.home.hometasks.core

import kotlinx.coroutines.flow.FlowCollector
import app.sync.SyncState

/** Compiler-generated filtering collector: passes on only states without a full sync in progress. */
class HomeTasksFilterCollector(
    val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a SyncState throws here. States taken during a full sync are
        // dropped, not delayed.
        if (!(value as SyncState).fullSyncInProgress) downstream.emit(value)
    }
}
