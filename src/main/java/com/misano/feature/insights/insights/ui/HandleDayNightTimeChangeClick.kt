/*
 * Reads the stored day/night times, wraps them in DayNightValues and opens the day/night time
 * bottom sheet with them. The cast throws if the stored value is not a DayNightDomain.
 */
package com.misano.feature.insights.insights.ui

import app.verification.DayNightDomain
import com.misano.feature.insights.insights.processor.retrieveDayNightTime

internal suspend fun InsightsViewModel.handleDayNightTimeChangeClick() {
    val dayNightDomain = reasonsProcessor.retrieveDayNightTime() as DayNightDomain
    val dayNightValues =
        DayNightValues(
            domain = dayNightDomain,
        )
    InsightsViewModel.updateState(mutableState) {
        copy(
            bottomSheetEvent = ChangeDayNightTimes(values = dayNightValues),
        )
    }
}
