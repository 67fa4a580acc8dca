/*
 * Renders a SecondaryButton labelled "Secondary button" with a Sentry-tagged modifier and a click
 * handler that does nothing.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier

internal object ComposableSingletonsSecondaryButtons5 {
  @Composable
  operator fun invoke() {
    // The "<anonymous>" tag names this element for Sentry's tracking.
    val it = Modifier.sentryTag("<anonymous>")
      SecondaryButton(text ="Secondary button", onClick=ComposableSingletonsSecondaryButtons5OnClick, modifier=it, false)
    
  }
}
