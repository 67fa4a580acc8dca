/*
 * Turns a deletion-in-progress notice in the UI state into a visible warning flag, and then clears
 * the notice.
 */
package com.misano.feature.logging.seizure.ui.component

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.misano.feature.logging.seizure.SeizureVideoStatus
import com.misano.feature.logging.seizure.ui.SeizureLoggingUiState
import com.misano.feature.logging.seizure.ui.SeizureLoggingViewModel
import kotlinx.coroutines.flow.update

suspend fun checkDeleteVideoWarning(
    viewModel: SeizureLoggingViewModel,
    state: State<SeizureLoggingUiState>,
    showDeleteVideoWarning: MutableState<Boolean>
) {
    if(state.value.notifyAction ==SeizureVideoStatus.DelVideoInProgress){
        showDeleteVideoWarning.value=true
        // Clearing notifyAction makes the check fire once per notice, so a later call does nothing
        // until the state carries the in-progress status again.
        viewModel.uiState.update { it->it.copy(notifyAction = null) }
    }
}
