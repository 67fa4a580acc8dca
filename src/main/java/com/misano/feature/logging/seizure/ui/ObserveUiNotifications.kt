/*
 * Reacts to a pending notification in the UI state: a success shows a toast and leaves the page,
 * while a new-seizure result is handed to Compose state for display later.
 */
package com.misano.feature.logging.seizure.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.findNavController
import com.misano.feature.logging.seizure.SeizureToastCallback
import com.misano.feature.logging.seizure.ShowNewSeizureAdded
import com.misano.feature.logging.seizure.ShowSuccess
import com.misano.library.toaster.ToasterType

private suspend fun observeUiNotifications(
    viewCallback: SeizureUiState,
    uiState: State<SeizureLoggingUiState>,
    toastDataAfterBottomSheet: MutableState<ToasterType?>,
    showNewSeizureAdded: MutableState<Boolean>,
) {
    // Returns without effect when nothing is pending; the value is read once, so later
    // notifications need another call.
    val action = uiState.value.notifyAction ?: return
    when (action) {
        is ShowSuccess -> {
            (viewCallback as SeizureToastCallback).onToasterTypeSelected(action.toasterType)
            // The toast is requested first, then the page is popped from the back stack.
            viewCallback.composeView.findNavController().popBackStack()
        }

        is ShowNewSeizureAdded -> {
            // The toast type is stored rather than shown here, to be used after the bottom sheet,
            // and the flag is set alongside it.
            toastDataAfterBottomSheet.value = action.toasterType
            showNewSeizureAdded.value = true
        }
    }
}
