package com.misano.epsy.core.ui.designsystem.bottomsheet

import androidx.compose.runtime.MutableState

/**
 * Callback from BottomSheetModalCustomContentPreview that sets the preview's [showSheet] state
 * to true.
 */
internal class BottomSheetModalCustomContentPreviewShow(
  private val showSheet: MutableState<Boolean>,
) : () -> Unit {

  override fun invoke() {
    // Any composition reading showSheet recomposes after this write, showing the sheet.
    showSheet.value = true
  }
}
