package com.misano.feature.insights.insights.ui

internal suspend fun InsightsViewModel.handleReportSheetShared() {
    // Suspends while lastEvents keeps emitting and re-dispatches each event through onViewAction.
    menstruationProcessor.lastEvents().collect(::onViewAction)
}
