package com.misano.feature.insights.insights.ui

/**
 * Opens the seizure details type picker with the currently stored card type.
 */
internal suspend fun InsightsViewModel.openSeizureDetailsTypePicker() {
    val type = seizureDetailsProcessor.getSeizureDetailCardType()
    // A non-null picker state shows the picker; applySeizureDetailsType clears it again.
    mutableUiState.updateContent { it.copy(seizureDetailsTypePicker = SeizureDetailsTypePicker(type)) }
}
