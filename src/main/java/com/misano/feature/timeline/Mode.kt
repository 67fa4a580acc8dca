/*
 * Distinguishes a timeline showing one calendar day from one showing a whole month.
 */
package com.misano.feature.timeline

import java.time.LocalDate
import java.time.YearMonth

sealed interface Mode {
    data class DayView(val day: LocalDate): Mode
    data class MonthView(val month: YearMonth): Mode
}
