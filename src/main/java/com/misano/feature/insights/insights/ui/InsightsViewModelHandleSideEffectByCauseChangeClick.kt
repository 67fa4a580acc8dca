/*
 * Reads the cause currently shown on the side-effect-by-cause card and opens a bottom sheet to
 * change it.
 */
package com.misano.feature.insights.insights.ui

import com.amplifyframework.datastore.generated.model.SideEffectCauseEnum
import com.misano.feature.insights.insights.processor.retrieveSideEffectByCauseCardType
internal suspend fun InsightsViewModel.handleSideEffectByCauseChangeClick() {
    // The unchecked cast throws ClassCastException if the stored value isn't a
    // SideEffectCauseEnum.
    val currentCause = reasonsProcessor.retrieveSideEffectByCauseCardType() as SideEffectCauseEnum

    InsightsViewModel.updateState(mutableState) { copy(bottomSheetEvent = ChangeSideEffectByCause(currentCause)) }
}
