/*
 * Holds one composable lambda, created once with this object and reused on every read, that just
 * draws MultiSelectChipDefaultPreview.
 */
package com.misano.epsy.core.ui.designsystem.chips

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier.sentryTag

internal object ComposableSingletonsMultiSelectChipDefaultPreviewChipMultiSelectChipDefaultStyleKt {
  internal val lambda1: @Composable () -> Unit = {
    Modifier.sentryTag("<anonymous>")
    MultiSelectChipDefaultPreview()
  }
}
