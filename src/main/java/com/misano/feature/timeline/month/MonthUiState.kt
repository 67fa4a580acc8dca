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
         * Reads the clock on each use, so a screen opened on a later day has that day as today.
         */
        val Default get() = MonthUiState(
            isLoading = true,
            today = LocalDate.now(),
            selectedDate = YearMonth.now(),
        )
    }
}
