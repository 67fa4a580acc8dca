package com.misano.feature.insights.insights.ui

import app.verification.DayNightDomain
import com.misano.feature.insights.insights.processor.updateDayNightTime

internal suspend fun InsightsViewModel.handleDayNightTimeChanged(newData: DayNightDomain?) {
    if (newData != null) {
        reasonsProcessor.updateDayNightTime(newData)
    }
    // Runs for null too, so dismissing the sheet closes it and keeps the stored times.
    InsightsViewModel.updateState(mutableState) {
        copy(
            bottomSheetEvent = null,
        )
    }
}
