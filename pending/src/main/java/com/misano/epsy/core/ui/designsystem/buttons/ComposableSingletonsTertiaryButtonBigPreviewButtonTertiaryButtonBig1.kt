package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier

internal object ComposableSingletonsTertiaryButtonBigPreviewButtonTertiaryButtonBig1 :
    Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    val modifier = SentryModifier.sentryTag(modifier = Modifier, tag = "<anonymous>")
    // Skip recomposition when nothing changed
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(1271649228, changed, -1, "com.misano.epsy.core.ui.designsystem.buttons.ComposableSingletons\$TertiaryButtonBigPreviewButtonTertiaryButtonBigKt.lambda-1.<anonymous> (TertiaryButtonBigPreviewButtonTertiaryButtonBig.kt:15)")
      }
      // The whole body is this one call to TertiaryButtonBigPreview, with no arguments.
      TertiaryButtonBigPreview()
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
