/*
 * Writes each incoming filter-count map into the view model's UI state and marks the filters as
 * shown.
 */
package com.misano.feature.timeline

import kotlinx.collections.immutable.PersistentMap
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class OpenFiltersStateCollector(
    private val viewModel: TimelineViewModel,
) : FlowCollector<PersistentMap<FilterOptionsEnum, Int>> {
    override suspend fun emit(value: PersistentMap<FilterOptionsEnum, Int>) {
        // update may rerun this lambda when the state changes at the same moment.
        viewModel._uiState.update {
            it.copy(filters = it.filters.copy(show = true, filtersCount = value))
        }
    }
}
