/*
 * Keeps a single shared composable lambda, created once as an object property, that renders
 * DefaultPreview and takes no parameters.
 */
package com.misano.epsy.core.ui.components

import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier

internal object ComposableSingletonsDefaultPreviewButtonGroupButtonDefaultStyleKt {
  internal val lambda1: @Composable () -> Unit = {
    val modifier = Modifier.sentryTag("<anonymous>")
    DefaultPreview()
  }
}
