/*
 * Turns a flow of per-month maps of daily events into a flow of persistent maps from
 * FilterOptionsEnum to Int. Each upstream value goes through a FilterCountForMonthCollector, which
 * also holds the month state and the view model.
 */
package com.misano.feature.timeline

import com.misano.feature.timeline.month.MonthDayEvent
import com.misano.feature.timeline.month.MonthUiState

import java.time.LocalDate
import java.time.YearMonth

import kotlinx.collections.immutable.PersistentMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterCountForMonthFlow(
    private val upstream: Flow<Map<YearMonth, Map<LocalDate, List<MonthDayEvent>>>>,
    private val monthUiState: MonthUiState,
    private val viewModel: TimelineViewModel,
) : Flow<PersistentMap<FilterOptionsEnum, Int>> {
    /**
     * Each call starts a new collection of upstream. One collector wraps the given downstream for
     * that call, so separate collections share only the month state and the view model.
     */
    override suspend fun collect(collector: FlowCollector<PersistentMap<FilterOptionsEnum, Int>>) {
        upstream.collect(
            FilterCountForMonthCollector(
                downstream = collector,
                month = monthUiState,
                viewModel = viewModel,
            ),
        )
    }
}
