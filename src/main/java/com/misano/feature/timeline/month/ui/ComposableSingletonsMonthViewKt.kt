/*
 * Holds one stored composable lambda that draws MonthView for the current month, with Monday as
 * the first weekday, four events mapped to today's date and an empty callback.
 */
package com.misano.feature.timeline.month.ui

import androidx.compose.runtime.Composable

import com.misano.feature.timeline.month.MonthDayEvent
import com.misano.feature.timeline.month.MonthDayEventType

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf

/**
 * As an object, the lambda is created once and reused on every access, yet LocalDate.now() and
 * YearMonth.now() are read each time it runs, so the shown month follows the device clock.
 */
object ComposableSingletonsMonthViewKt {
    // Sample month with a few events on today's date, used for previewing MonthView.
    internal val lambda_1: @Composable () -> Unit = {
        MonthView(
            LocalDate.now(),
            DayOfWeek.MONDAY,
            YearMonth.now(),
            persistentMapOf(
                LocalDate.now() to persistentListOf(
                    MonthDayEvent(3, MonthDayEventType.AURA),
                    MonthDayEvent(4, MonthDayEventType.SIDE_EFFECT),
                    MonthDayEvent(1, MonthDayEventType.SEIZURE),
                    MonthDayEvent(5, MonthDayEventType.JOURNAL),
                )
            ),
            {},
        )
    }
}
