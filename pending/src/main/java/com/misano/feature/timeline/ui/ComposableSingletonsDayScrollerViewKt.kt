package com.misano.feature.timeline.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier.sentryTag
import java.time.LocalDate
import java.time.YearMonth

/**
 * Holds one shared instance of each preview body, so every composition passes the same lambda
 * objects.
 */
internal object `ComposableSingletons$DayScrollerViewKt` {
    /**
     * This key is the same one given to traceEventStart in lambda1Content; keep the two equal if
     * either changes.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -620550257,
            false,
            ::lambda1Content
        ) as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1897111350,
            false,
            ::lambda2Content
        ) as Function2<Composer, Int, Unit>

    // Preview content: a day scroller spanning today and tomorrow.
    private fun lambda1Content(composer: Composer, changed: Int) {
        Modifier.sentryTag("<anonymous>")
        // The body runs unless the masked change flags equal 2 while the composer is skipping;
        // otherwise skipToGroupEnd reuses the earlier output.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -620550257,
                    changed,
                    -1,
                    "com.misano.feature.timeline.ui.ComposableSingletons\$DayScrollerViewKt.lambda-1.<anonymous> (DayScrollerView.kt:166)"
                )
            }
            val today: LocalDate = LocalDate.now()
            val tomorrow: LocalDate = LocalDate.now().plusDays(1L)

            DayScrollerView(
                today,
                tomorrow,
                ::onMonthChanged,
                ::onDateSelected,
                composer,
                3528
            )
            // Paired with traceEventStart above; both calls are gated on isTraceInProgress, so
            // nothing is traced when tracing is off.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Both callbacks do nothing, so picking a month or a day in the preview changes no state.
     */
    private fun onMonthChanged(month: YearMonth) {
    }

    private fun onDateSelected(date: LocalDate) {
    }

    private fun lambda2Content(composer: Composer, changed: Int) {
        val modifier = Modifier.sentryTag("<anonymous>")
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1897111350,
                    changed,
                    -1,
                    "com.misano.feature.timeline.ui.ComposableSingletons\$DayScrollerViewKt.lambda-2.<anonymous> (DayScrollerView.kt:165)"
                )
            }
            // lambda_1 supplies the Surface content, so the day scroller preview is drawn inside
            // this Surface.
            Surface(
                modifier,
                null,
                0L,
                0L,
                0.0f,
                0.0f,
                null,
                lambda_1,
                composer,
                12582912,
                127
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
