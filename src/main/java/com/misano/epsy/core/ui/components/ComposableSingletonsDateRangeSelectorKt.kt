/*
 * Holds two composable lambdas that each draw DateRangeSelector with sample label text. In both,
 * the previous control is enabled, the next control is disabled, and both click handlers do
 * nothing.
 */
package com.misano.epsy.core.ui.components

import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier

internal object ComposableSingletonsDateRangeSelectorKt {
  /**
   * Uses a short label that gives a day span inside a single month.
   */
  internal val lambda1: @Composable () -> Unit = {
    val modifier = Modifier.sentryTag("<anonymous>")
    DateRangeSelector(
      currentDateRange = "19-25 Jul",
      previousEnabled = true,
      nextEnabled = false,
      onPreviousClick = {},
      onNextClick = {},
    )
  }

  /**
   * Uses the same flags as lambda1 but a full-year label, so the selector is shown with much
   * longer text.
   */
  internal val lambda2: @Composable () -> Unit = {
    val modifier = Modifier.sentryTag("<anonymous>")
    DateRangeSelector(
      currentDateRange = "01 January-31 December 2024",
      previousEnabled = true,
      nextEnabled = false,
      onPreviousClick = {},
      onNextClick = {},
    )
  }
}
