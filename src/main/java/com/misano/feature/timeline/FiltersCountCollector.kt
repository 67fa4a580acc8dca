/*
 * Forwards only the mode of each UiState to a downstream collector typed as Any, dropping the rest
 * of the state.
 */
package com.misano.feature.timeline

import kotlinx.coroutines.flow.FlowCollector

/**
 * Extracts the mode from uiState.
 */
internal class FiltersCountCollector(private val downstream: FlowCollector<Any>) :
    FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        downstream.emit(value.mode)
    }
}
