package com.misano.feature.insights.insights.ui

private suspend fun InsightsViewModel.handleSideEffectByCauseChangeClick() {
    // Reads the stored cause so the sheet opens preselected on it.
    val currentCause = reasonsProcessor.retrieveSideEffectByCauseCardType()

    mutableState.update { it.copy(sharingInsightsSheet = ChangeSideEffectByCause(currentCause)) }
}
