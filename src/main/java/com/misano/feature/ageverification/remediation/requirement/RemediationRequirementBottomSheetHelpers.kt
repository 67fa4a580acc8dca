/*
 * Hides the remediation bottom sheet from a coroutine and can then tell an update callback whether
 * the sheet was dismissible.
 */
package com.misano.feature.ageverification.remediation.requirement

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.State

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideRemediationSheet(sheetState: SheetState) {
  sheetState.hide()
}

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideRemediationSheetAndUpdate(
  sheetState: SheetState,
  onUpdateMyInfoClick: (Boolean) -> Unit,
  state: State<RemediationRequirementUIState>
) {
  sheetState.hide()
  // The state is read only after hide() resumes, so the callback gets the current flag.
  onUpdateMyInfoClick.invoke(state.value.canDismiss)
}
