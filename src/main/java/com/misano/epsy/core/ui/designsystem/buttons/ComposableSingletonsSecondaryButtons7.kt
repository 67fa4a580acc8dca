/*
 * Renders a SecondaryButton labelled "Secondary button" with an AccountCircle icon passed as
 * IconType.EndIcon, a Sentry-tagged modifier and a click handler that does nothing.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import io.sentry.compose.SentryModifier

internal object ComposableSingletonsSecondaryButtons7 {
  @Composable
  operator fun invoke() {
    val it = Modifier.sentryTag("<anonymous>")
      // rememberVectorPainter keeps one painter for the AccountCircle vector across
      // recompositions, instead of building a new one each time this body runs.
      SecondaryButton(text ="Secondary button", onClick=ComposableSingletonsSecondaryButtons7OnClick, modifier=it, iconType=IconType.EndIcon(icon=rememberVectorPainter(image=Icons.Default.AccountCircle)))
    
  }
}
