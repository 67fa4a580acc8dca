package com.misano.feature.insights.insights.ui

private suspend fun InsightsViewModel.handleDayNightTimeChangeClick() {
    // The sheet starts from the currently stored day and night times.
    val dayNightDomain = reasonsProcessor.retrieveDayNightTime()
    val dayNightValues =
        DayNightValues(
            initialDayNightDomain = dayNightDomain,
        )
    mutableState.updateState {
        copy(
            bottomSheetEvent = ChangeDayNightTimes(dayNightTimeValues = dayNightValues),
        )
    }
}
