package com.misano.epsy.core.ui.designsystem.buttons

import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import io.sentry.compose.SentryModifier

internal object ComposableSingletonsSecondaryButtons7 : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    val it = Modifier.sentryTag("<anonymous>")
    // Skip recomposition when nothing changed
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        // Key 1666683809 matches lambda-6 in the holder. The trace string records the source file
        // and line for trace output.
        traceEventStart(1666683809, changed, -1, "com.misano.epsy.core.ui.designsystem.buttons.ComposableSingletons\$SecondaryButtonsKt.lambda-6.<anonymous> (SecondaryButtons.kt:266)")
      }
      // This is the same as body 6 except the icon goes at the end through IconType.EndIcon. The
      // painter is remembered, so keep it below the skip check.
      SecondaryButton(label="Secondary button", onClick=ComposableSingletonsSecondaryButtons7OnClick, modifier=it, iconType=IconType.EndIcon(icon=rememberVectorPainter(image=Icons.Default.AccountCircle)))
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
