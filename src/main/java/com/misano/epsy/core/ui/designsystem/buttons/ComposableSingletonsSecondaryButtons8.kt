/*
 * Renders a SecondaryButtonBig labelled "Secondary button label" using
 * SecondaryButtonType.Default, with a Sentry-tagged modifier and a click handler that does
 * nothing.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier

internal object ComposableSingletonsSecondaryButtons8 {
  @Composable
  operator fun invoke() {
    val it = Modifier.sentryTag("<anonymous>")
      SecondaryButtonBig(text ="Secondary button label", onClick=ComposableSingletonsSecondaryButtons8OnClick, modifier=it, secondaryButtonType=SecondaryButtonType.Default)
    
  }
}
