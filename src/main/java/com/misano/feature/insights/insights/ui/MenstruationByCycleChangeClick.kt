/*
 * Reads the current menstruation card type and publishes it as a ChangeMenstruationCardType
 * bottom-sheet event in the state.
 */
package com.misano.feature.insights.insights.ui

import com.misano.feature.insights.insights.core.MenstruationLinesCardType
import com.misano.feature.insights.insights.processor.retrieveMenstruationCardType
internal suspend fun InsightsViewModel.handleMenstruationByCycleChangeClick() {
    // The cast throws if the retrieved value is not a MenstruationLinesCardType.
    val cardType = reasonsProcessor.retrieveMenstruationCardType() as MenstruationLinesCardType
    InsightsViewModel.updateState(mutableState) { copy(bottomSheetEvent = ChangeMenstruationCardType(cardType)) }
}

/**
 * Opens the cycle card's type sheet.
 */
data object MenstruationByCycleChangeClick : InsightsEvent
