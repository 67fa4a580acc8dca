package com.misano.epsy.core.ui.designsystem.bottomsheet

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click callback that calls `onNegativeButtonPress`, then launches a coroutine on
 * `coroutineScope` to hide `sheetState` and calls `onDismissed` once that coroutine completes.
 */
internal class BottomSheetModalNegativeClick10(
  private val onNegativeButtonPress: () -> Unit,
  private val coroutineScope: CoroutineScope,
  private val sheetState: SheetState,
  private val onDismissed: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    onNegativeButtonPress()
    // The caller's callback runs first and synchronously; onDismissed fires when the hide
    // coroutine ends, even if it is cancelled or fails.
    coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onDismissed() }
  }
}
