package com.misano.epsy.core.ui.designsystem.buttons

import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier

internal object ComposableSingletonsSecondaryButtons8 : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    val it = Modifier.sentryTag("<anonymous>")
    // Skip recomposition when nothing changed
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        // Key 1277375765 matches lambda-7 in the holder. Change both together.
        traceEventStart(1277375765, changed, -1, "com.misano.epsy.core.ui.designsystem.buttons.ComposableSingletons\$SecondaryButtonsKt.lambda-7.<anonymous> (SecondaryButtons.kt:279)")
      }
      // This uses the big variant with SecondaryButtonType.Default. Body 9 makes the same call
      // with Alert and a different label.
      SecondaryButtonBig(label="Secondary button label", onClick=ComposableSingletonsSecondaryButtons8OnClick, modifier=it, style=SecondaryButtonType.Default)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
