package com.misano.feature.timeline

import aws.sdk.kotlin.services.s3.serde.g0_2
import com.misano.feature.timeline.day.DayItem
import com.misano.feature.timeline.day.DayUiState
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate

class FilterCountForDayCollector(
    private val downstream: FlowCollector<ImmutableMap>,
    private val day: DayUiState,
    private val viewModel: TimelineViewModel,
) : FlowCollector<Map<LocalDate, List<DayItem>>> {
    override suspend fun emit(value: Map<LocalDate, List<DayItem>>) {
        // A selected day missing from the map yields an empty list, so empty counts are emitted.
        val items = value[day.selectedDate].orEmpty()
        // Counts items per filter option and drops items whose option is null; items mapping to A,
        // A and null give {A=2}.
        val countsAndState: ImmutableMap =
            g0_2
                .j(
                    items.groupBy { viewModel.toDayFilterOption(it) }
                        .filterKeys { it != null }
                        .map { (key, value) -> key!! to value.size }
                        .toMap(),
                )
        downstream.emit(countsAndState)
    }
}
