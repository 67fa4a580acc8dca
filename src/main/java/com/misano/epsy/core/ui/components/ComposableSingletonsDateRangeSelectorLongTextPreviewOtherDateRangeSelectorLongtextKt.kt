/*
 * Keeps one composable lambda as an object property, so a single instance is built and shared. Its
 * only step is a call to DateRangeSelectorLongTextPreview.
 */
package com.misano.epsy.core.ui.components

import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier

internal object ComposableSingletonsDateRangeSelectorLongTextPreviewOtherDateRangeSelectorLongtextKt {
  internal val lambda1: @Composable () -> Unit = {
    val modifier = Modifier.sentryTag("<anonymous>")
    DateRangeSelectorLongTextPreview()
  }
}
