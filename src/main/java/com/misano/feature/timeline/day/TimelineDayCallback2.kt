/*
 * One function object that dispatches on id. Id 0 stores a YearMonth in the receiver MutableState.
 * Id 1 sends a MoveDay for the date to the receiver callback. Any other id maps a page index to a
 * date from the receiver date.
 */
package com.misano.feature.timeline.day

import androidx.compose.runtime.MutableState
import com.misano.feature.timeline.DayViewAction.MoveDay
import java.time.LocalDate
import java.time.YearMonth

@Suppress("UNCHECKED_CAST")
internal class TimelineDayCallback2(
    private val receiver: Any,
    private val id: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (id) {
            0 -> {
                val month = value as YearMonth
                (receiver as MutableState<YearMonth>).value = month
                Unit
            }
            1 -> {
                val date = value as LocalDate
                (receiver as (MoveDay) -> Unit)(MoveDay(date))
            }
            else -> {
                // Page 5003 gives the receiver date plus three days.
                val offset = value as Int
                (receiver as LocalDate).plusDays((offset - 5000).toLong())
            }
        }
}
