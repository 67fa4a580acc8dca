/*
 * Writes the given duration into the UI state; null clears it, and the discard check treats null
 * as unset.
 */
package com.misano.feature.logging.seizure.ui

import kotlinx.coroutines.flow.update

private class UpdateDurationAction(
    private val vm: SeizureLoggingViewModel
) : (Int?) -> Unit {
    override operator fun invoke(p1: Int?) {
        with(vm) {
            mutableUiState.update {
                it.copy(duration = p1)
            }
        }
    }
}
