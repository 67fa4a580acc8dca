package com.misano.epsy.core.ui.designsystem.buttons

import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier

internal object ComposableSingletonsSecondaryButtons5 : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // The tag modifier is built before the skip check, so it is created on every call, even
    // skipped ones.
    val it = Modifier.sentryTag("<anonymous>")
    // Skip recomposition when nothing changed
    if ((changed and 0xb) == 2 && composer.skipping) {
      // Skipping jumps past the whole group, so the button is not emitted again.
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(832040017, changed, -1, "com.misano.epsy.core.ui.designsystem.buttons.ComposableSingletons\$SecondaryButtonsKt.lambda-4.<anonymous> (SecondaryButtons.kt:240)")
      }
      SecondaryButton(label="Secondary button", onClick=ComposableSingletonsSecondaryButtons5OnClick, modifier=it, false)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
