/*
 * Turns a flow of events grouped by date into a flow of persistent maps from FilterOptionsEnum to
 * Int. Each upstream value goes through a FilterCountForDayCollector, which also holds the day
 * state and the view model.
 */
package com.misano.feature.timeline

import kotlinx.collections.immutable.ImmutableList
import com.misano.feature.timeline.day.DayEvent
import com.misano.feature.timeline.day.DayUiState

import java.time.LocalDate

import kotlinx.collections.immutable.PersistentMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterCountForDayFlow(
    private val upstream: Flow<Map<LocalDate, ImmutableList<DayEvent>>>,
    private val dayUiState: DayUiState,
    private val viewModel: TimelineViewModel,
) : Flow<PersistentMap<FilterOptionsEnum, Int>> {
    /**
     * Each call starts a new collection of upstream. One collector wraps the given downstream for
     * that call, so separate collections share only the day state and the view model.
     */
    override suspend fun collect(collector: FlowCollector<PersistentMap<FilterOptionsEnum, Int>>) {
        upstream.collect(
            FilterCountForDayCollector(
                downstream = collector,
                day = dayUiState,
                viewModel = viewModel,
            ),
        )
    }
}
