/*
 * Suspends while collecting the video flow and copies each emission into videoState.
 */
package com.misano.feature.logging.seizure.ui

internal suspend fun SeizureLoggingViewModel.observeMediaFile(seizureId: String) {
    observeMediaFileVideoUseCase(seizureId).collect {
        _uiState.value = _uiState.value.copy(videoState = it)
    }
}
