/*
 * Adapts a MonthUiState stream to a YearMonth stream by passing each state's selectedDate to the
 * wrapped collector.
 */
package com.misano.feature.timeline.month

import java.time.YearMonth
import kotlinx.coroutines.flow.FlowCollector

class YearMonthCollector(private val upstream: FlowCollector<YearMonth>) :
    FlowCollector<MonthUiState> {
    override suspend fun emit(value: MonthUiState) {
        upstream.emit(value.selectedDate)
    }
}
