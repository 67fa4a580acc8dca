/*
 * Timeline screen state; INITIAL shows today's day view, hides the sheet, activates every option
 * and hides the tooltip.
 */
package com.misano.feature.timeline

import java.time.LocalDate
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toPersistentSet

internal data class UiState(
    val mode: Mode,
    val filters: FiltersState,
    val showTooltip: ShowTooltip
) {

    companion object {

        /**
         * LocalDate.now() is read once when the companion initialises, so INITIAL keeps that day.
         */
        val INITIAL = UiState(
            mode = Mode.DayView(LocalDate.now()),
            filters = FiltersState(
                show = false,
                filtersCount = persistentMapOf(),
                activeFilters = FilterOptionsEnum.entries.toPersistentSet()
            ),
            showTooltip = ShowTooltip(
                type = TooltipType.HIDE_EVENTS,
                show = false
            ),
        )

    }
}
