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

internal object ComposableSingletonsSecondaryButtons6 : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    val it = Modifier.sentryTag("<anonymous>")
    // Skip recomposition when nothing changed
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        // Start and end each check isTraceInProgress, so tracing costs nothing when it is off.
        traceEventStart(-894835142, changed, -1, "com.misano.epsy.core.ui.designsystem.buttons.ComposableSingletons\$SecondaryButtonsKt.lambda-5.<anonymous> (SecondaryButtons.kt:253)")
      }
      // rememberVectorPainter is composable and must stay inside the non-skipped branch. A skipped
      // call keeps the painter remembered from the last run. This differs from body 7 only in
      // using StartIcon.
      SecondaryButton(label="Secondary button", onClick=ComposableSingletonsSecondaryButtons6OnClick, modifier=it, iconType=IconType.StartIcon(icon=rememberVectorPainter(image=Icons.Default.AccountCircle)))
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
