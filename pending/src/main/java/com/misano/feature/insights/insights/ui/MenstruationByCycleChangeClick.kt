package com.misano.feature.insights.insights.ui

/**
 * Opens the card-type sheet preselected with the currently stored menstruation card type.
 */
internal suspend fun InsightsViewModel.handleMenstruationByCycleChangeClick() {
    val cardType = reasonsProcessor.retrieveMenstruationCardType()
    updateState { copy(openMenstruationCardTypeSheet = MenstruationCardTypeSheet(cardType)) }
}
