package com.misano.epsy.core.ui.designsystem.bottomsheet

import androidx.compose.runtime.MutableState

/**
 * Callback from BottomSheetModalDefaultPreview. Calling it sets [showSheet] to true.
 */
internal class BottomSheetModalDefaultPreviewShow(private val showSheet: MutableState<Boolean>) :
  () -> Unit {
  override fun invoke() {
    // Any composition reading showSheet recomposes once this value changes.
    showSheet.value = true
  }
}
