package com.misano.feature.timeline.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Holds one shared instance of the preview body, so every composition passes the same lambda
 * object.
 */
internal object `ComposableSingletons$FilterViewPreviewTimelineFilterViewDefaultStyleKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1398922359,
            false,
            ::lambda1Content
        ) as Function2<Composer, Int, Unit>

    private fun lambda1Content(composer: Composer, changed: Int) {
        Modifier.sentryTag("<anonymous>")
        // Skips to the group end when the masked change flags equal 2 and the composer is
        // skipping.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1398922359,
                    changed,
                    -1,
                    "com.misano.feature.timeline.ui.ComposableSingletons\$FilterViewPreviewTimelineFilterViewDefaultStyleKt.lambda-1.<anonymous> (FilterViewPreviewTimelineFilterViewDefaultStyle.kt:15)"
                )
            }
            // The whole body is this one call, wrapped in its own trace section.
            FilterViewPreview(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
