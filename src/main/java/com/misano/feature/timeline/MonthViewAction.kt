/*
 * Actions a month timeline view can dispatch; only month selection carries data, as a YearMonth.
 */
package com.misano.feature.timeline

import java.time.YearMonth

sealed interface MonthViewAction: ViewAction {
    data object OnScreenLaunched: MonthViewAction
    data object SelectToday: MonthViewAction
    data class SelectMonth(val newDate: YearMonth): MonthViewAction
}
