/*
 * Stores a picked hour and minute in shared DayNightDomain state, replacing one start time through
 * copy.
 */
package com.misano.feature.insights.insights.ui.component

import androidx.compose.runtime.MutableState
import java.time.LocalTime
import app.verification.DayNightDomain

class TimeFieldSetter(
    val timeState: MutableState<DayNightDomain>,
    val selector: Int
) : (Int, Int) -> Unit {
    override fun invoke(hour: Int, minute: Int) {
        // Selector 0 sets nightStart. Any other value sets dayStart, so selector 1 with (7, 30)
        // sets dayStart to 07:30.
        when (selector) {
            0 -> timeState.value = timeState.value.copy(
                nightStart = LocalTime.of(hour, minute)
            )

            else -> timeState.value = timeState.value.copy(
                dayStart = LocalTime.of(hour, minute)
            )
        }
    }
}
