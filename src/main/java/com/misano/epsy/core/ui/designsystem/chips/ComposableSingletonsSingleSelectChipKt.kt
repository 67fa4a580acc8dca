/*
 * Keeps two composable lambdas that draw SingleSelectChip labelled "Test", one unselected and one
 * selected, both taking colors from singleSelectChipColorsFor(Palette.Aura) and an empty trailing
 * lambda.
 */
package com.misano.epsy.core.ui.designsystem.chips

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.misano.epsy.core.ui.theme.Palette
import io.sentry.compose.SentryModifier.sentryTag

internal object ComposableSingletonsSingleSelectChipKt {
  internal val lambda1: @Composable () -> Unit = {
    Modifier.sentryTag("<anonymous>")
    SingleSelectChip("Test", false, selectedColors = singleSelectChipColorsFor(Palette.Aura)) {}
  }

  /**
   * Differs from lambda1 only in passing true as the second argument.
   */
  internal val lambda2: @Composable () -> Unit = {
    Modifier.sentryTag("<anonymous>")
    SingleSelectChip("Test", true, selectedColors = singleSelectChipColorsFor(Palette.Aura)) {}
  }
}
