/*
 * Fills the screen state before first use. A new seizure is initialized fresh. An edit loads the
 * stored event as both the initial and the current state, then watches its media.
 */
package com.misano.feature.logging.seizure.ui

import androidx.lifecycle.viewModelScope
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun SeizureLoggingViewModel.loadInitialState() {
    if (!isEdit) {
        initNewSeizure()
    } else {
        // In edit mode eventId must be non-null, or this throws.
        val seizureId = eventId!!
        val event = triggerRepository.updateEventAt(seizureId)
        initialUiState = event
        _uiState.value = event
        val mediaSeizureId = eventId!!
        viewModelScope.launch { observeMediaFile(mediaSeizureId) }
    }
    // This runs last in both branches, so the remote flag overrides the loaded value.
    _uiState.update { it.copy(canLogDuration = remoteConfig.get(RemoteConfigValueBoolean.ENABLE_SEIZURE_DURATION)) }
}
