/*
 * Declares the closed set of events the timeline screen can emit, covering launch, the filter
 * panel, filter changes and opening a month or day.
 */
package com.misano.feature.timeline

import java.time.LocalDate

sealed interface ViewAction {
    data object OnScreenLaunched : ViewAction
    data object OpenFilters : ViewAction
    data object CloseFilters : ViewAction
    /**
     * Carries the same option and hidden flag that FilterToggleAnalyticsUseCase takes as
     * parameters.
     */
    data class LogFilterToggle(val option: FilterOptionsEnum, val hidden: Boolean): ViewAction
    data object OpenMonth: ViewAction
    data class OpenDay(val day: LocalDate?) : ViewAction
    data class UpdateActiveFilters(val options: Set<FilterOptionsEnum>) : ViewAction
}
