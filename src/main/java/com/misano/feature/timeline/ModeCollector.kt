/*
 * Passes on just the mode of each incoming UiState and drops all other fields.
 */
package com.misano.feature.timeline

import kotlinx.coroutines.flow.FlowCollector

internal class ModeCollector(
    private val collector: FlowCollector<Mode>,
) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        collector.emit(value.mode)
    }
}
