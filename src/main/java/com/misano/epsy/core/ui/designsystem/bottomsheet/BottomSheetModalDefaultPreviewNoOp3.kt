package com.misano.epsy.core.ui.designsystem.bottomsheet

/**
 * No-op callback used by BottomSheetModalDefaultPreview.
 */
internal object BottomSheetModalDefaultPreviewNoOp3 : () -> Unit {
  /**
   * Singleton object, so passing it around allocates nothing per call.
   */
  override fun invoke() {
    /* Intentional no-op. */
  }
}
