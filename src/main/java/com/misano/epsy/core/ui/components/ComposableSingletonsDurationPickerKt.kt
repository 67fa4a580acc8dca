/*
 * Keeps three composable lambdas as properties of one object, so each is built once and then
 * reused. lambda3 is the one that renders DurationPicker with sample values.
 */
package com.misano.epsy.core.ui.components

import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier

internal object ComposableSingletonsDurationPickerKt {
  internal val lambda1: @Composable () -> Unit = {
    val modifier = Modifier.sentryTag("<anonymous>")
  }

  internal val lambda2: @Composable () -> Unit = {
    val modifier = Modifier.sentryTag("<anonymous>")
  }

  /**
   * Shows the picker starting at a duration of 1, with an update handler that ignores every value
   * it receives.
   */
  internal val lambda3: @Composable () -> Unit = {
    val modifier = Modifier.sentryTag("<anonymous>")
    DurationPicker(
      initialDuration = 1,
      onUpdateDuration = {},
    )
  }
}
