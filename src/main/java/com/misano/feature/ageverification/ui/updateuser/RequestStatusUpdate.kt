package com.misano.feature.ageverification.ui.updateuser

import kotlinx.coroutines.flow.update

/** Runs the status update and publishes its outcome to the screen state. */
internal suspend fun UpdateRemediationStatusViewModel.requestStatusUpdate() {
    // Success becomes ConsentProvidedEvent and a failure becomes AsNeededState. The screen turns
    // these into navigation.
    val result = repository()
    if (result.isSuccess) {
        mutableStatus.update { ConsentProvidedEvent }

    }

    if (result.exceptionOrNull() != null) {
        mutableStatus.update { AsNeededState }
    }
}
