/*
 * Builds per-filter totals for the month selected in the given MonthUiState from each emitted
 * month-to-day event map and emits them downstream.
 */
package com.misano.feature.timeline

import com.misano.feature.timeline.month.MonthDayEvent
import com.misano.feature.timeline.month.MonthUiState
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.toPersistentMap
import java.time.YearMonth
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate

internal class FilterCountForMonthCollector(
    private val downstream: FlowCollector<PersistentMap<FilterOptionsEnum, Int>>,
    private val month: MonthUiState,
    private val viewModel: TimelineViewModel,
) : FlowCollector<Map<YearMonth, Map<LocalDate, List<MonthDayEvent>>>> {
    override suspend fun emit(value: Map<YearMonth, Map<LocalDate, List<MonthDayEvent>>>) {
        // All days of the selected month are flattened into one list, and each event adds its own
        // count rather than one. A month with no entry gives an empty list.
        val counts = value[month.selectedDate].orEmpty()
            .values
            .flatten()
            .map { event -> viewModel.toMonthFilterOption(event.type) to event.count }
        // Counts for the same option are summed, so events of option A with counts 2 and 3 give
        // A=5.
        val countAndState: PersistentMap<FilterOptionsEnum, Int> =
            (
                    counts
                        .groupBy({ it.first }, { it.second })
                        .mapValues { (_, value) -> value.sum() }
                ).toPersistentMap()
        downstream.emit(countAndState)
    }
}
