package com.misano.epsy.core.ui.designsystem.bottomsheet

import androidx.compose.runtime.MutableState

/**
 * Callback from BottomSheetModalDefaultPreview. On invoke, it sets the underlying [showSheet]
 * state to false.
 */
internal class BottomSheetModalDefaultPreviewHide(private val showSheet: MutableState<Boolean>) :
  () -> Unit {
  override fun invoke() {
    // Compositions reading showSheet recompose when it changes from true to false.
    showSheet.value = false
  }
}
