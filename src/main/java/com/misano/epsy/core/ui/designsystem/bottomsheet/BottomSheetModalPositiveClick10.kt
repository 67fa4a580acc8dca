package com.misano.epsy.core.ui.designsystem.bottomsheet

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click callback whose `invoke` forwards the user-supplied `onPositiveButtonPress`, then
 * launches a coroutine to hide the sheet and fires `onDismissed` on completion.
 */
internal class BottomSheetModalPositiveClick10(
  private val onPositiveButtonPress: () -> Unit,
  private val coroutineScope: CoroutineScope,
  private val sheetState: SheetState,
  private val onDismissed: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    onPositiveButtonPress()
    // onDismissed runs on any completion of the hide job, including cancellation; if
    // onPositiveButtonPress throws, the sheet is never hidden.
    coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onDismissed() }
  }
}
