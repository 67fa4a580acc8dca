package com.misano.feature.insights.insights.ui

import app.verification.DayNightDomain

private suspend fun InsightsViewModel.handleDayNightTimeChanged(newData: DayNightDomain?) {
    if (newData != null) {
        reasonsProcessor.updateDayNightTime(newData)
    }

    // A null choice clears the selection instead of keeping the previous one.
    mutableState.updateState {
        copy(
            dayNightTimeSelection =
                newData?.let {
                    DayNightSelection.Selected
                },
        )
    }
}
