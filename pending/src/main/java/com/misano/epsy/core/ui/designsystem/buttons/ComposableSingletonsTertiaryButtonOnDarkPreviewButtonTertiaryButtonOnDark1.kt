package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier

internal object ComposableSingletonsTertiaryButtonOnDarkPreviewButtonTertiaryButtonOnDark1 :
    Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    val modifier = SentryModifier.sentryTag(modifier = Modifier, tag = "<anonymous>")
    // Skip recomposition when nothing changed
    if ((changed and 0xb) == 2 && composer.skipping) {
      // When skipped, the preview is not called at all, but the tag modifier above is still built
      // every time.
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-822352108, changed, -1, "com.misano.epsy.core.ui.designsystem.buttons.ComposableSingletons\$TertiaryButtonOnDarkPreviewButtonTertiaryButtonOnDarkKt.lambda-1.<anonymous> (TertiaryButtonOnDarkPreviewButtonTertiaryButtonOnDark.kt:15)")
      }
      // The whole body is this one call to TertiaryButtonOnDarkPreview, with no arguments.
      TertiaryButtonOnDarkPreview()
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
