/*
 * Turns each emitted map of day events into per-filter counts for the date selected in the given
 * DayUiState and emits that map downstream.
 */
package com.misano.feature.timeline

import com.misano.feature.timeline.day.DayEvent
import com.misano.feature.timeline.day.DayUiState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate

internal class FilterCountForDayCollector(
    private val downstream: FlowCollector<PersistentMap<FilterOptionsEnum, Int>>,
    private val day: DayUiState,
    private val viewModel: TimelineViewModel,
) : FlowCollector<Map<LocalDate, ImmutableList<DayEvent>>> {
    override suspend fun emit(value: Map<LocalDate, ImmutableList<DayEvent>>) {
        // A date with no entry gives an empty list, so an empty count map is emitted.
        val items = value[day.selectedDate].orEmpty()
        // Events whose filter option is null are dropped. For example, two events mapping to A and
        // one mapping to null give {A=2}.
        val countsAndState: PersistentMap<FilterOptionsEnum, Int> =
            (
                    items.groupBy { viewModel.toDayFilterOption(it) }
                        .filterKeys { it != null }
                        .map { (key, value) -> key!! to value.size }
                        .toMap()
                ).toPersistentMap()
        downstream.emit(countsAndState)
    }
}
