package com.misano.epsy.core.ui.designsystem.bottomsheet

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click callback. Takes the caller-supplied onPositiveButtonPress, the coroutineScope,
 * sheetState, and dismiss handler; on invoke, calls onPositiveButtonPress() then hides the sheet
 * and invokes onDismissed on completion.
 */
internal class BottomSheetModalPositiveClick6(
  private val onPositiveButtonPress: () -> Unit,
  private val coroutineScope: CoroutineScope,
  private val sheetState: SheetState,
  private val onDismissed: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    onPositiveButtonPress()
    // Hiding is asynchronous, so onDismissed waits for the launched job, and it still runs if
    // coroutineScope cancels that job.
    coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onDismissed() }
  }
}
