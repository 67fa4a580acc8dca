/*
 * Builds a timeline date range from a calendar and a display mode; although declared suspend, the
 * call does no suspending work.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import com.misano.epsy.ui.timeline.TimelineDateRange
import java.util.Calendar

private class InitialiseDateRangeFactory {
    suspend operator fun invoke(
        calendar: Calendar,
        mode: TimelineViewModel.DisplayMode
    ): TimelineDateRange {
        return TimelineDateRange(mode, calendar)
    }
}
