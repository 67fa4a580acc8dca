package com.misano.feature.timeline.month

import java.time.LocalDate
import java.time.YearMonth

data class MonthUiState(
    val isLoading: Boolean,
    val today: LocalDate,
    val selectedDate: YearMonth
) {
    companion object {
        /**
         * Reads the clock once on first use, so today in Default never updates afterward.
         */
        val Default = MonthUiState(
            isLoading = true,
            today = LocalDate.now(),
            selectedDate = YearMonth.now(),
        )
    }
}
