package com.misano.feature.insights.insights.ui

import com.misano.feature.insights.insights.core.SeizureDetailCardType
import com.misano.feature.insights.insights.processor.retrieveSeizureDetailCardType
/**
 * Opens the seizure details type picker with the currently stored card type.
 */
internal suspend fun InsightsViewModel.handleSeizureDetailsTypeChangeClick() {
    val type = reasonsProcessor.retrieveSeizureDetailCardType() as SeizureDetailCardType
    // A non-null sheet event shows the picker; handleSeizureDetailsTypeChanged clears it again.
    InsightsViewModel.updateState(mutableState) { copy(bottomSheetEvent = ChangeSeizureDetailCardType(type)) }
}
