/*
 * Holds one composable lambda, built once with this object, that draws SmallMultiSelectChip
 * labelled "Example Text" with an empty lambda.
 */
package com.misano.epsy.core.ui.designsystem.chips

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier.sentryTag

internal object ComposableSingletonsSmallMultiSelectChipKt {
  internal val lambda1: @Composable () -> Unit = {
    Modifier.sentryTag("<anonymous>")
    SmallMultiSelectChip("Example Text", {})
  }
}
