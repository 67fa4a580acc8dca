/*
 * Renders a SecondaryButtonBig labelled "Secondary alert" using SecondaryButtonType.Alert, with a
 * Sentry-tagged modifier and a click handler that does nothing.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier

internal object ComposableSingletonsSecondaryButtons9 {
  @Composable
  operator fun invoke() {
    val it = Modifier.sentryTag("<anonymous>")
      SecondaryButtonBig(text ="Secondary alert", onClick=ComposableSingletonsSecondaryButtons9OnClick, modifier=it, secondaryButtonType=SecondaryButtonType.Alert)
    
  }
}
