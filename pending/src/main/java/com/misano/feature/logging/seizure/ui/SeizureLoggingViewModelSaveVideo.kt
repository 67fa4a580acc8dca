/*
 * Saves the passed state's video against eventId, then sets videoState from that state with
 * newVideoUri cleared.
 */
package com.misano.feature.logging.seizure.ui

import kotlinx.coroutines.flow.update

internal suspend fun SeizureLoggingViewModel.saveVideo(state: SeizureLoggingUiState) {
    saveSeizureVideoUseCase(state.videoState, state.storedVideoMediaFile, eventId)
    _uiState.update {
        it.copy(
            videoState = state.videoState.copy(newVideoUri = null),
        )
    }
}
