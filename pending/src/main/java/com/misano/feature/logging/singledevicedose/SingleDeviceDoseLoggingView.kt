package com.misano.feature.logging.singledevicedose

import com.misano.feature.logging.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.b_2
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import aws.sdk.kotlin.services.s3.serde.l0_2
import com.misano.feature.logging.components.ConfirmDialog
import com.misano.feature.logging.components.LoggingScaffold
import com.misano.feature.logging.components.getCloseIconState
import com.google.android.gms.internal.mlkit_vision_common.I_2
import com.google.android.gms.internal.mlkit_vision_face.u4_2
import icons.CloseIcon

/**
 * Takes state and callbacks rather than the view model, so it can be driven without one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SingleDeviceDoseLoggingContent(
  uiState: SingleDeviceDoseUiState,
  onStateChange: (SingleDeviceDoseAction) -> Unit,
  onEventSaved: () -> Unit,
  onClose: () -> Unit,
  onDelete: () -> Unit,
  isConfirmRequired: () -> Boolean
) {
  var showDeleteDialog by remember { mutableStateOf(false) }
  var showCloseDialog by remember { mutableStateOf(false) }
  // The unsaved-changes sheet uses this state.
  val sheetState = rememberModalBottomSheetState()
  val rightIconState = getCloseIconState(CloseIcon)

  // Back press goes through the close confirmation
  BackHandler { showCloseDialog = true }

  LoggingScaffold(
    I_2.c(R.string.single_device_dose_title),
    rightIconState,
    { showCloseDialog = true },
    {},
    {
      l0_2.b(
        I_2.c(R.string.log_seizure_cta),
        { onStateChange(SingleDeviceDoseAction.Save(onEventSaved)) },
        Modifier.align(b_2.j).padding(16.dp)
      )
    },
    Modifier.testTag("SPLF_DEVICE_DOSE_ROOT")
  ) {
    SingleDeviceDoseLoggingForm(uiState, onStateChange) { showDeleteDialog = true }
  }
  if (showDeleteDialog) {
    ConfirmDialog(
      I_2.c(R.string.d_permanent_title),
      I_2.c(R.string.d_undone),
      { showDeleteDialog = false },
      { onStateChange(SingleDeviceDoseAction.Delete(onDelete)) }
    )
  }
  // Set by both the close icon and back press.
  if (showCloseDialog) {
    // Only ask for confirmation when there is something to lose
    if (isConfirmRequired()) {
      u4_2.c(
        I_2.c(R.string.d_unsaved_title),
        I_2.c(R.string.d_unsaved_info),
        I_2.c(R.string.bs_unsaved_continue),
        I_2.c(R.string.bs_unsaved_end),
        { showCloseDialog = false },
        onClose,
        sheetState
      )
    } else {
      // Nothing is unsaved, so close without showing the sheet.
      onClose()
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
  // Each new state from the view model recomposes the content.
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
