/*
 * Writes a fixed debug line through Timber each time it is invoked with a timeline.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import com.misano.epsy.ui.view.TimelineItem
import timber.log.Timber

private class DailyTimelineLogger {

    suspend operator fun invoke(timelineItems: ArrayList<TimelineItem>) {
        Timber.d("Updating daily timeline")
    }
}
