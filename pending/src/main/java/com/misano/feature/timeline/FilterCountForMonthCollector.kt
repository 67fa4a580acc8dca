package com.misano.feature.timeline

import aws.sdk.kotlin.services.s3.serde.g0_2
import com.misano.feature.timeline.month.MonthDayEvent
import com.misano.feature.timeline.month.MonthUiState
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate

class FilterCountForMonthCollector(
    private val downstream: FlowCollector<ImmutableMap>,
    private val month: MonthUiState,
    private val viewModel: TimelineViewModel,
) : FlowCollector<Map<LocalDate, Map<LocalDate, List<MonthDayEvent>>>> {
    override suspend fun emit(value: Map<LocalDate, Map<LocalDate, List<MonthDayEvent>>>) {
        // Events from every day under the selected key are merged into one list.
        val counts = value[month.selectedDate].orEmpty()
            .values
            .flatten()
            .map { event -> viewModel.toMonthFilterOption(event.type) to event.count }
        // Sums each event's count per option instead of counting events; counts 2 and 3 for the
        // same option give 5.
        val countAndState: ImmutableMap =
            g0_2
                .j(
                    counts
                        .groupBy({ it.first }, { it.second })
                        .mapValues { (_, value) -> value.sum() },
                )
        downstream.emit(countAndState)
    }
}
