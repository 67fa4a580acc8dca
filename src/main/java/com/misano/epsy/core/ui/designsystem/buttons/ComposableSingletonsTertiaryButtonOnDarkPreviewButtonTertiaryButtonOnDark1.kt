/*
 * Draws TertiaryButtonOnDarkPreview from an invoke operator, so a singleton composable lambda can
 * call this object as its body.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier.sentryTag

internal object ComposableSingletonsTertiaryButtonOnDarkPreviewButtonTertiaryButtonOnDark1 {
  @Composable
  operator fun invoke() {
    val modifier = Modifier.sentryTag("<anonymous>")
    TertiaryButtonOnDarkPreview()
  }
}
