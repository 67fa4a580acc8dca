package com.misano.epsy.core.ui.designsystem.bottomsheet

import androidx.compose.runtime.MutableState

/**
 * Callback from BottomSheetModalCustomContentPreview that sets the underlying [showSheet] state
 * to false.
 */
internal class BottomSheetModalCustomContentPreviewHide(
  private val showSheet: MutableState<Boolean>,
) : () -> Unit {

  override fun invoke() {
    // Readers of showSheet recompose after this write and see false.
    showSheet.value = false
  }
}
