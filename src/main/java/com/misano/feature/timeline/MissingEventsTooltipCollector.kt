package com.misano.feature.timeline

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used to determine if the missing events tooltip should be displayed to the user.
 *
 * Forwards the [FiltersState] of each received [UiState] downstream.
 */
internal class MissingEventsTooltipCollector(
    private val downStream: FlowCollector<FiltersState>,
) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        // Each state yields one emission carrying only its filters; every other field is dropped.
        downStream.emit(value.filters)
    }
}
