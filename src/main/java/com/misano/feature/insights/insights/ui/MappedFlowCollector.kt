package com.misano.feature.insights.insights.ui

import kotlinx.coroutines.flow.FlowCollector
import app.sync.SyncState

// Forwards only the full-sync flag of each sync state.
class MappedFlowCollector(
	val collector: FlowCollector<Boolean?>
) : FlowCollector<SyncState> {

	override suspend fun emit(value: SyncState) {
		// Each sync state yields exactly one emission, in order.
		collector.emit(value.fullSyncInProgress)
	}
}
