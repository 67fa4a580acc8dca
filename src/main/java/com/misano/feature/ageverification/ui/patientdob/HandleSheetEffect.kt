/*
 * Opens the bottom sheet when asked, then resets the remembered flag.
 */
package com.misano.feature.ageverification.ui.patientdob

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal fun handleSheetEffect(
  show: Boolean,
  scope: CoroutineScope,
  sheetState: SheetState,
  rememberedSheet: MutableState<Boolean>,
) {
  // invokeOnCompletion also runs if the show coroutine is cancelled, so the flag resets either
  // way.
  if (show) scope.launch { sheetState.show() }.invokeOnCompletion { rememberedSheet.value = false }
}
