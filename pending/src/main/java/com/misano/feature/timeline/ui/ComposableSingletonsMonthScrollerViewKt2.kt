package com.misano.feature.timeline.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import io.sentry.compose.SentryModifier.sentryTag

// Chevron icon for moving to the next month.
internal object `ComposableSingletons$MonthScrollerViewKt$2` : Function2<Composer, Int, Unit> {
    /**
     * As an object there is one instance, reused on every composition of the forward chevron.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val modifier = Modifier.sentryTag("<anonymous>")
        // Skips to the group end when the masked change flags equal 2 and the composer is
        // skipping.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -984597060,
                    changed,
                    -1,
                    "com.misano.feature.timeline.ui.ComposableSingletons\$MonthScrollerViewKt.lambda-2.<anonymous> (MonthScrollerView.kt:62)"
                )
            }
            // The content description comes from a string resource, so screen readers announce the
            // next-month action in the current locale.
            Image(
                painterResource(com.misano.epsy.core.ui.R.drawable.chevron_forward_secondary, composer, 0),
                stringResource(
                    com.misano.epsy.core.strings.R.string.timeline_month_scroller_next_month_desc,
                    composer,
                    0
                ),
                modifier,
                null,
                null,
                0.0f,
                null,
                composer,
                8,
                124
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
