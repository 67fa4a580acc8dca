/*
 * A no-argument callback that steps the month from a captured MonthUiState: index 0 sends the
 * month before selectedDate, and any other index sends the month after.
 */
package com.misano.feature.timeline.month

import com.misano.feature.timeline.MonthViewAction.SelectMonth

class MonthStepAction(
    private val onChange: (SelectMonth) -> Unit,
    private val state: MonthUiState,
    val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> onChange(SelectMonth(state.selectedDate.minusMonths(1L)))
            else -> onChange(SelectMonth(state.selectedDate.plusMonths(1L)))
        }
    }
}
