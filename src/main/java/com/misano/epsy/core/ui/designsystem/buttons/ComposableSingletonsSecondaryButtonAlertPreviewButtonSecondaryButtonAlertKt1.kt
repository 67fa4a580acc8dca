/*
 * Stores a composable lambda that only calls SecondaryButtonAlertPreview, so the preview is one
 * reusable value.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSecondaryButtonAlertPreviewButtonSecondaryButtonAlertKt {
  internal val `lambda-1`: @Composable () -> Unit = {
      SecondaryButtonAlertPreview()
  }
}
