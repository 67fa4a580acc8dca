package com.misano.epsy.core.ui.designsystem.buttons

import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier

internal object ComposableSingletonsSecondaryButtons9 : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    val it = Modifier.sentryTag("<anonymous>")
    // Skip recomposition when nothing changed
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        // Key 669897361 matches lambda-8 in the holder. Change both together.
        traceEventStart(669897361, changed, -1, "com.misano.epsy.core.ui.designsystem.buttons.ComposableSingletons\$SecondaryButtonsKt.lambda-8.<anonymous> (SecondaryButtons.kt:292)")
      }
      // This uses the big variant with SecondaryButtonType.Alert. Body 8 makes the same call with
      // Default.
      SecondaryButtonBig(label="Secondary alert", onClick=ComposableSingletonsSecondaryButtons9OnClick, modifier=it, style=SecondaryButtonType.Alert)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
