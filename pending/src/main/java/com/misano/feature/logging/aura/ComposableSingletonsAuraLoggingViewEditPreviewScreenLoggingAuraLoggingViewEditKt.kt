/*
 * Caches a single composable lambda that shows the edit-state aura logging preview through
 * AuraLoggingViewEditPreview. It is created once and reused. Each run either skips or calls the
 * preview between optional trace start and end events.
 */
package com.misano.feature.logging.aura

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$AuraLoggingViewEditPreviewScreenLoggingAuraLoggingViewEditKt` {
  /**
   * The same integer key names both this lambda's group and its trace event.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1434989970, false, {
          that: Composer, changed: Int ->
          with(SentryModifier) { Modifier.sentryTag("<anonymous>") }
          // The body is bypassed only when both the flag test and the composer's skipping state
          // allow it.
          if ((changed and 0xb) == 2 && that.skipping) {
              that.skipToGroupEnd()
          } else {
              if (isTraceInProgress()) {
                  traceEventStart(1434989970, changed, -1,
                      "com.misano.feature.logging.aura.ComposableSingletons\$AuraLoggingViewEditPreviewScreenLoggingAuraLoggingViewEditKt.lambda-1.<anonymous> (AuraLoggingViewEditPreviewScreenLoggingAuraLoggingViewEdit.kt:15)")
              }
              AuraLoggingViewKt.AuraLoggingViewEditPreview(that, 0)
              // Ends the trace only if one is in progress, matching the guarded start above.
              if (isTraceInProgress()) {
                  traceEventEnd()
              }
          }
      }) as Function2<Composer, Int, Unit>
}
