package com.misano.feature.timeline.day

import java.time.LocalDate

/**
 * The `today` and `selectedDate` fields are independent. Moving the selection never changes
 * `today`.
 */
data class DayUiState(
    val today: LocalDate,
    val selectedDate: LocalDate,
    val viewEvent: ViewEvent?,
    val isReadOnly: Boolean,
) {
    companion object {
        /**
         * Evaluated once, when the companion is initialised. Every use of `INITIAL` carries that
         * day's date until the process restarts.
         */
        val INITIAL =
            DayUiState(
                today = LocalDate.now(),
                selectedDate = LocalDate.now(),
                viewEvent = null,
                isReadOnly = false,
            )
    }
}
