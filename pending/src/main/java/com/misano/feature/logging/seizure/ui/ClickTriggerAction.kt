/*
 * Toggles one seizure trigger in the view model's UI state, so the same callback both selects and
 * deselects it.
 */
package com.misano.feature.logging.seizure.ui

import aws.sdk.kotlin.services.s3.serde.g0_2
import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum
import kotlinx.coroutines.flow.update

private class ClickTriggerAction(
    private val vm: SeizureLoggingViewModel
) : (SeizureEventTriggerEnum) -> Unit {
    override operator fun invoke(p1: SeizureEventTriggerEnum) {
        with(vm) {
            // update recomputes from the latest state value, so two quick clicks can't overwrite
            // each other's change.
            mutableUiState.update {
                // Toggle the trigger in the selection
                val newList = if (it.selectedTriggers.contains(p1)) {
                    // Example: with A and B selected, clicking B leaves A; clicking C gives A, B
                    // and C.
                    it.selectedTriggers - p1
                } else {
                    it.selectedTriggers + p1
                }
                it.copy(
                    selectedTriggers = g0_2.k(newList)
                )
            }
        }
    }
}
