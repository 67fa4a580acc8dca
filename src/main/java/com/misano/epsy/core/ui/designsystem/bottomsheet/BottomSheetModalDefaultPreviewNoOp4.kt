package com.misano.epsy.core.ui.designsystem.bottomsheet

/**
 * No-op callback used by BottomSheetModalDefaultPreview.
 */
internal object BottomSheetModalDefaultPreviewNoOp4 : () -> Unit {
  /**
   * A distinct object from NoOp3, though both do nothing when invoked.
   */
  override fun invoke() {
    /* Intentional no-op. */
  }
}
