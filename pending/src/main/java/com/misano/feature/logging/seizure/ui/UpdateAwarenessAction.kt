/*
 * Stores the chosen awareness answer in the UI state, replacing any earlier answer, including one
 * taken from an alias type.
 */
package com.misano.feature.logging.seizure.ui

import com.amplifyframework.datastore.generated.model.YesNoEnum
import kotlinx.coroutines.flow.update

private class UpdateAwarenessAction(
    private val vm: SeizureLoggingViewModel
) : (YesNoEnum) -> Unit {
    override operator fun invoke(p1: YesNoEnum) {
        with(vm) {
            mutableUiState.update { it.copy(awareness = p1) }
        }
    }
}
