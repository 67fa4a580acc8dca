/*
 * Holds one stored composable lambda whose only work is calling JournalLoggingViewDefaultPreview.
 */
package com.misano.feature.logging.journal

import androidx.compose.runtime.Composable

internal object ComposableSingletonsJournalLoggingViewDefaultPreviewScreenLoggingJournalLoggingViewDefaultStyleKt {
  internal val lambda1: @Composable () -> Unit = {
      JournalLoggingViewDefaultPreview()
  }
}
