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

// Chevron icon for moving to the previous month.
internal object `ComposableSingletons$MonthScrollerViewKt$1` : Function2<Composer, Int, Unit> {
    /**
     * As an object there is one instance, reused on every composition of the back chevron.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val modifier = Modifier.sentryTag("<anonymous>")
        // Skips to the group end when the masked change flags equal 2 and the composer is
        // skipping.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2109184723,
                    changed,
                    -1,
                    "com.misano.feature.timeline.ui.ComposableSingletons\$MonthScrollerViewKt.lambda-1.<anonymous> (MonthScrollerView.kt:44)"
                )
            }
            // The content description comes from a string resource, so screen readers announce the
            // previous-month action in the current locale.
            Image(
                painterResource(com.misano.epsy.core.ui.R.drawable.chevron_back_secondary, composer, 0),
                stringResource(
                    com.misano.epsy.core.strings.R.string.timeline_month_scroller_previous_month_desc,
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
