package com.misano.feature.timeline

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that contains the logic to determine if the missing events tooltip should be displayed
 * for the current filters.
 *
 * @param downStream Collector that receives the result.
 *
 * Emits **true** if the active filters match no events while not all filters are active, and
 * **false** otherwise.
 */
internal class MissingEventsFilterCollector(
    private val downStream: FlowCollector<Boolean>,
) : FlowCollector<FiltersState> {
    override suspend fun emit(value: FiltersState) {

        // Only counts whose key is an active filter are summed. For example, counts {A: 3, B: 0}
        // with only B active sum to 0, and no active filters also sum to 0.
        val filtersCount =
            value.filtersCount.filter { value.activeFilters.contains(element = it.key) }.values.sum()
        // With every option active, a zero count still emits false.
        val mustDisplayLoadedEvents =
            filtersCount == 0 && value.activeFilters.size < FilterOptionsEnum.entries.size

        downStream.emit(mustDisplayLoadedEvents)
    }
}
