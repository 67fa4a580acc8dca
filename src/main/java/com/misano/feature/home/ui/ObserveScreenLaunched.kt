/*
 * Keeps the home UI state in step with the sync state. Sync-state values pass through
 * MappingCollector, then deduplication, then FilteringCollector, and each value that gets through
 * restarts observeHomeState. The results are merged into mutableState and copied to uiHolder.
 */
package com.misano.feature.home.ui

import com.misano.feature.home.core.InsightsLoading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn

suspend fun HomeViewModelOnScreenLaunchedObserve(viewModel: HomeViewModel) {
    val restrictedMainState = viewModel.syncStateRepository.syncState
    val onlineState = object : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            restrictedMainState.collect(MappingCollector(collector))
        }
    }
    // Duplicates are dropped after mapping and before filtering, so only a changed mapped value
    // can reach the filter.
    val distinctState = onlineState.distinctUntilChanged()
    val restrictedState = object : Flow<Any?> {
        override suspend fun collect(collector: FlowCollector<Any?>) {
            distinctState.collect(FilteringCollector(collector))
        }
    }
    // flatMapLatest cancels the previous home-state observation when a new value arrives, and
    // flowOn moves the upstream work to IO while this collector keeps the caller's context.
    restrictedState.flatMapLatest { viewModel.observeHomeState(it) }
        .flowOn(Dispatchers.IO)
        .collect(FlowCollector { value ->
            value as HomeUiState
            val targetUiStateFlow = viewModel.mutableState
            // If another writer changes mutableState between the read and the compareAndSet, the
            // swap fails and the merge is redone against the newer value.
            while (true) {
                val old = targetUiStateFlow.value as HomeUiState?
                val updated = if (value is ReadyState2) {
                    // For example, an old ready state with loaded insights and a new ready state
                    // with InsightsLoading gives the new state carrying the old insights.
                    if (old is ReadyState2) {
                        // A loading section never replaces one that is already loaded
                        if (old.insightsState !is InsightsLoading && value.insightsState is InsightsLoading) {
                            value.copy(insightsState = old.insightsState)
                        } else {
                            value
                        }
                    } else {
                        value
                    }
                } else {
                    value
                }
                if (targetUiStateFlow.compareAndSet(old, updated)) {
                    // uiHolder is written only after a successful swap, so it matches the value
                    // actually stored.
                    viewModel.uiHolder.uiState = updated
                    break
                }
            }
        })
}
