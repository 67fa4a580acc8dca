/*
 * Applies a picked time to the event timestamp and flags that the time was changed.
 */
package com.misano.feature.logging.seizure.ui

import aws.sdk.kotlin.services.s3.serde.v0_2
import kotlinx.coroutines.flow.update

private class UpdateTimeAction(
    private val vm: SeizureLoggingViewModel
) : (Int, Int) -> Unit {
    override operator fun invoke(p1: Int, p2: Int) {
        with(vm) {
            mutableUiState.update {
                // The new eventAt comes from v0_2.c applied to the current eventAt and both
                // arguments; nothing here clears timeChanged afterwards.
                it.copy(
                    eventAt = v0_2.c(
                        it.eventAt,
                        p1,
                        p2
                    ),
                    timeChanged = true
                )
            }
        }
    }
}
