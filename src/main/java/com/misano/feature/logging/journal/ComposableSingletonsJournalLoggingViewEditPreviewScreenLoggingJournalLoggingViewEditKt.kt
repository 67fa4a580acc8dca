/*
 * Keeps a single stored composable lambda that only calls JournalLoggingViewEditPreview.
 */
package com.misano.feature.logging.journal

import androidx.compose.runtime.Composable

internal object ComposableSingletonsJournalLoggingViewEditPreviewScreenLoggingJournalLoggingViewEditKt {
  internal val lambda1: @Composable () -> Unit = {
      JournalLoggingViewEditPreview()
  }
}
