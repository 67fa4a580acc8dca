/*
 * Renders one Image when invoked as a composable. The painter and the content description are both
 * resolved from resources during composition, and the modifier carries a Sentry tag.
 */
package com.misano.feature.timeline.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import io.sentry.compose.SentryModifier.sentryTag

// Chevron icon for moving to the next month.
internal object `ComposableSingletons$MonthScrollerViewKt$2` {
    @Composable
    operator fun invoke() {
        // The literal "<anonymous>" is the tag Sentry's Compose integration records for this
        // image.
        val modifier = Modifier.sentryTag("<anonymous>")
        // The drawable comes from the core ui module, and its content description comes from the
        // core strings module.
        Image(
            painterResource(com.misano.epsy.core.ui.R.drawable.chevron_forward_secondary),
            stringResource(com.misano.epsy.core.strings.R.string.timeline_month_scroller_next_month_desc),
            modifier,
        )
    }
}
