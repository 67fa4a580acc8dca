/*
 * Holds one cached composable lambda that draws the default aura logging preview by handing its
 * composer to AuraLoggingViewDefaultPreview. The lambda is built once, when the object is first
 * used, and every caller shares that instance. On each run it either skips its group or wraps the
 * preview call in trace events.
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
object `ComposableSingletons$AuraLoggingViewDefaultPreviewScreenLoggingAuraLoggingViewDefaultStyleKt` {
  /**
   * The integer key here is the same one given to traceEventStart below, so the group and its
   * trace event carry the same label.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1138200796, false, {
          that: Composer, changed: Int ->
          with(SentryModifier) { Modifier.sentryTag("<anonymous>") }
          // Skips only when the masked change flags equal 2 and the composer says skipping is
          // allowed, which keeps the earlier output.
          if ((changed and 0xb) == 2 && that.skipping) {
              that.skipToGroupEnd()
          } else {
              if (isTraceInProgress()) {
                  traceEventStart(1138200796, changed, -1,
                      "com.misano.feature.logging.aura.ComposableSingletons\$AuraLoggingViewDefaultPreviewScreenLoggingAuraLoggingViewDefaultStyleKt.lambda-1.<anonymous> (AuraLoggingViewDefaultPreviewScreenLoggingAuraLoggingViewDefaultStyle.kt:15)")
              }
              // Passes 0 as the change flags, so the preview gets no hints that its inputs are
              // unchanged.
              AuraLoggingViewKt.AuraLoggingViewDefaultPreview(that, 0)
              if (isTraceInProgress()) {
                  traceEventEnd()
              }
          }
      }) as Function2<Composer, Int, Unit>
}
