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
         * Made on each read, so a screen opened on a later day starts on that day.
         */
        val INITIAL get() =
            DayUiState(
                today = LocalDate.now(),
                selectedDate = LocalDate.now(),
                viewEvent = null,
                isReadOnly = false,
            )
    }
}
