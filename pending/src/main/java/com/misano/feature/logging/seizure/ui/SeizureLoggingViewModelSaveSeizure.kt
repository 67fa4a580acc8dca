/*
 * Saves the current state, then stores the video only for a new seizure. The toaster then chooses
 * between the new-type dialog and a plain success message.
 */
package com.misano.feature.logging.seizure.ui

import com.misano.feature.logging.seizure.ShowNewSeizureAdded
import com.misano.feature.logging.seizure.ShowSuccess
import kotlinx.coroutines.flow.update

internal suspend fun SeizureLoggingViewModel.saveSeizure() {
    val result = saveSeizureUseCase(_uiState.value, eventId, isEdit)
    if (!isEdit) {
        // The video is keyed by the id that the save returned, not by eventId.
        saveSeizureVideoUseCase(_uiState.value.videoState, null, result.savedSeizureId)
    }
    _uiState.update {
        it.copy(
            toasterType = if (result.showNewSeizureTypeDialog) {
                ShowNewSeizureAdded(result.toasterType)
            } else {
                ShowSuccess(result.toasterType)
            },
        )
    }
}
