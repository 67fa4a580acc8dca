package com.misano.feature.timeline

import com.misano.feature.timeline.month.MonthUiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector used to determine if a tooltip should be displayed to the user to explain how to hide
 * the filters section.
 *
 * Forwards the [MonthUiState.isLoading] flag of each received state downstream.
 */
class HideFiltersTooltipCollector(private val downStream: FlowCollector<Boolean?>) :
    FlowCollector<MonthUiState> {
    override suspend fun emit(value: MonthUiState) {
        // Emits once per received state, so the same value can repeat downstream when the loading
        // flag does not change.
        downStream.emit(value.isLoading)
    }
}
