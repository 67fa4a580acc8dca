/*
 * Caches two composable lambdas that feed AuraLoggingViewKt.Render a hand-built UIState and inert
 * callbacks. One shows a blank entry and the other a filled-in entry with edits set. Each lambda
 * is created once with its own integer key and then reused. On every run it skips when the
 * composer allows, or else wraps the Render call in trace events tagged with that key. Both states
 * take Calendar.getInstance(), so the timestamp is the current time at each run, and both leave
 * auraEnd null.
 */
package com.misano.feature.logging.aura

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.misano.library.datasource.medication.MedicationUnit
import io.sentry.compose.SentryModifier
import java.util.Calendar

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$AuraLoggingViewKt` {
  /**
   * Renders an empty, unedited aura entry with no-op callbacks.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-45955727, false, {
        that: Composer, changed: Int ->
        with(SentryModifier) { Modifier.sentryTag("<anonymous>") }
        // Same skip test as lambda_2: the masked change flags must equal 2 and the composer must
        // report skipping.
        if ((changed and 0xb) == 2 && that.skipping) {
          that.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(-45955727, changed, -1,
                "com.misano.feature.logging.aura.ComposableSingletons\$AuraLoggingViewKt.lambda-1.<anonymous> (AuraLoggingView.kt:286)")
          }
          // Empty medication and amount strings with Grams as the unit give a RescueMeds.Used
          // value that has nothing filled in. Of the six callbacks, the fifth returns true and the
          // others do nothing.
          AuraLoggingViewKt.Render(UIState(
              auraTimestamp = Calendar.getInstance(),
              auraEnd = null,
              rescueMeds = RescueMeds.Used("", "", MedicationUnit.Grams),
              notes = "",
              edits = false,
            ), {}, {}, {}, {}, { true }, {}, that, 1797560)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }) as Function2<Composer, Int, Unit>

  /**
   * Renders a filled-in, edited aura entry with no-op callbacks.
   */
  internal val lambda_2: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-352083350, false, {
        that: Composer, changed: Int ->
        with(SentryModifier) { Modifier.sentryTag("<anonymous>") }
        if ((changed and 0xb) == 2 && that.skipping) {
          that.skipToGroupEnd()
        } else {
          if (isTraceInProgress()) {
            traceEventStart(-352083350, changed, -1,
                "com.misano.feature.logging.aura.ComposableSingletons\$AuraLoggingViewKt.lambda-2.<anonymous> (AuraLoggingView.kt:313)")
          }
          // Uses the same callbacks and change-flag value as lambda_1. Only the medication fields,
          // the notes and edits differ, so the two previews show the same screen with different
          // content.
          AuraLoggingViewKt.Render(UIState(
              auraTimestamp = Calendar.getInstance(),
              auraEnd = null,
              rescueMeds = RescueMeds.Used(
                medication = "Test Medication",
                amount = "100",
                medicationUnit = MedicationUnit.Grams,
              ),
              notes = "Some notes",
              edits = true,
            ), {}, {}, {}, {}, { true }, {}, that, 1797560)
          // Closes the trace event opened above, and only when tracing is active.
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }) as Function2<Composer, Int, Unit>
}
