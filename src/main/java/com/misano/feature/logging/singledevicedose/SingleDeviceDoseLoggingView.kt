/*
 * Builds the single device dose logging screen: a scaffold with a form and a save button, plus
 * sheets to confirm deletion and to confirm leaving with unsaved changes.
 * SingleDeviceDoseLoggingView binds a view model to the stateless content, turning its state flow
 * into Compose state and routing form events to handleViewAction. Save and delete first send their
 * event to the view model and then call the host callback.
 */
package com.misano.feature.logging.singledevicedose

import com.misano.feature.logging.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetModal
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButton
import com.misano.epsy.core.ui.theme.Palette
import com.misano.feature.logging.components.DeleteEventSheet
import com.misano.feature.logging.components.LoggingScaffold
import com.misano.feature.logging.components.loggingScaffoldColorsFor

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SingleDeviceDoseLoggingContent(
  uiState: SingleDeviceDoseUiState,
  onStateChange: (SingleDeviceDoseEvent) -> Unit,
  onEventSaved: () -> Unit,
  onClose: () -> Unit,
  onDelete: () -> Unit,
  isConfirmRequired: () -> Boolean
) {
  // Plain remember, so these flags reset if the composition is recreated.
  var showDeleteDialog by remember { mutableStateOf(false) }
  var showCloseDialog by remember { mutableStateOf(false) }
  val sheetState = rememberModalBottomSheetState()

  // Back press goes through the close confirmation
  BackHandler { showCloseDialog = true }

  // The scaffold's close action routes through the same confirmation flag as the back press.
  LoggingScaffold(
    stringResource(R.string.single_device_dose_title),
    loggingScaffoldColorsFor(Palette.DeviceDose),
    { showCloseDialog = true },
    {},
    {
      PrimaryButton(
        stringResource(R.string.log_seizure_cta),
        {
          // The view model receives the saved event before the host pops the screen.
          onStateChange(SingleDeviceDoseSavedEvent)
          onEventSaved()
        },
        Modifier.align(Alignment.BottomCenter).padding(16.dp)
      )
    },
  ) {
    // The form's trailing callback only opens the delete sheet; nothing is deleted until the sheet
    // is confirmed.
    SingleDeviceDoseLoggingForm(uiState, onStateChange) { showDeleteDialog = true }
  }
  if (showDeleteDialog) {
    DeleteEventSheet(
      stringResource(R.string.d_permanent_title),
      stringResource(R.string.d_undone),
      { showDeleteDialog = false },
      {
        onStateChange(SingleDeviceDoseDeletedEvent)
        onDelete()
      }
    )
  }
  if (showCloseDialog) {
    // Only ask for confirmation when there is something to lose
    if (isConfirmRequired()) {
      // One action only clears the flag and keeps the user on the screen; the other closes without
      // saving.
      BottomSheetModal(
        stringResource(R.string.d_unsaved_title),
        stringResource(R.string.d_unsaved_info),
        stringResource(R.string.bs_unsaved_continue),
        stringResource(R.string.bs_unsaved_end),
        { showCloseDialog = false },
        onClose,
        sheetState
      )
    } else {
      // Closing is a side effect, so it runs in an effect rather than during composition. Keyed on
      // Unit, it runs once per entry into this branch, and clearing the flag takes the screen out
      // of the branch.
      LaunchedEffect(Unit) {
        showCloseDialog = false
        onClose()
      }
    }
  }
}

@Composable
fun SingleDeviceDoseLoggingView(
  viewModel: SingleDeviceDoseLoggingViewModel,
  onEventSaved: () -> Unit,
  onClose: () -> Unit,
  onDelete: () -> Unit
) {
  // Each new state emitted by the view model's flow triggers recomposition.
  val uiState by viewModel.uiStateReadOnly.collectAsState()
  SingleDeviceDoseLoggingContent(
    uiState = uiState,
    onStateChange = viewModel::handleViewAction,
    onEventSaved = onEventSaved,
    onClose = onClose,
    onDelete = onDelete,
    isConfirmRequired = { viewModel.hasUnsavedChanges() }
  )
}
