/*
 * Closed set of actions a day timeline view can dispatch; actions without data are singletons, and
 * the rest carry a date or medication data.
 */
package com.misano.feature.timeline

import com.amplifyframework.core.model.temporal.Temporal
import java.time.LocalDate

sealed interface DayViewAction : ViewAction {
    data object OnScreenLaunched: DayViewAction
    data object ObservedDayViewEvent: DayViewAction
    data object SelectToday: DayViewAction
    data object PreviousMonth: DayViewAction
    data object NextMonth: DayViewAction
    data class MoveDay(val newDate: LocalDate): DayViewAction
    data object HideMedReminder: DayViewAction
    /**
     * Each pair holds two String IDs, and every pair is logged against the one scheduled time.
     */
    data class LogAllMedications(val medAndTimeIds: List<Pair<String, String>>, val scheduledAt: Temporal.DateTime): DayViewAction
}
