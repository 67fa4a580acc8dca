/*
 * Holds chart data either for a week, keyed by day, or for a year, keyed by month. Each totalValue
 * sums the Float values and then truncates toward zero to an Int, so 2.9 becomes 2.
 */
package com.misano.epsy.core.ui.designsystem.charts

import java.time.LocalDate
import java.time.YearMonth

import kotlinx.collections.immutable.ImmutableMap

sealed interface TimePeriod {
    fun totalValue(): Int

    data class Week(
        val data: ImmutableMap<LocalDate, Float>,
    ) : TimePeriod {
        override fun totalValue(): Int = data.values.sum().toInt()
    }

    data class Year(
        val data: ImmutableMap<YearMonth, Float>,
    ) : TimePeriod {
        override fun totalValue(): Int = data.values.sum().toInt()
    }
}
