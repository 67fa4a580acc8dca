package com.misano.feature.ageverification.remediation.requirement

import androidx.compose.material3.D2_2
import androidx.compose.runtime.R0

private suspend fun hideRemediationSheet(sheetState: D2_2) {
  sheetState.c()
}

private suspend fun hideRemediationSheetAndUpdate(
  sheetState: D2_2,
  onUpdateMyInfoClick: (Boolean) -> Unit,
  state: R0<RemediationRequirementUIState>
) {
  sheetState.c()
  // Read after the suspend call returns, so the callback gets the current canDismiss.
  onUpdateMyInfoClick.invoke(state.value.canDismiss)
}
