/*
 * Sets the selected seizure intensity in the UI state; with no initial state, the discard-dialog
 * check counts any non-null intensity as a change.
 */
package com.misano.feature.logging.seizure.ui

import com.amplifyframework.datastore.generated.model.SeizureEventIntensityEnum
import kotlinx.coroutines.flow.update

private class UpdateIntensityAction(
    private val vm: SeizureLoggingViewModel
) : (SeizureEventIntensityEnum) -> Unit {
    override operator fun invoke(p1: SeizureEventIntensityEnum) {
        with(vm) {
            mutableUiState.update { it.copy(intensityEnum = p1) }
        }
    }
}
