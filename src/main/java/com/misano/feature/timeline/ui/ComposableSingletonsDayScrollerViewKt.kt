/*
 * Holds two preview lambdas. lambda_2 places lambda_1 inside a Surface whose modifier carries a
 * Sentry tag. lambda_1 shows DayScrollerView with two callbacks that do nothing.
 */
package com.misano.feature.timeline.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.sentry.compose.SentryModifier.sentryTag
import java.time.LocalDate
import java.time.YearMonth

internal object ComposableSingletonsDayScrollerViewKt {
    // Preview content: a day scroller spanning today and tomorrow.
    internal val lambda_1: @Composable () -> Unit = {
        val today: LocalDate = LocalDate.now()
        val tomorrow: LocalDate = LocalDate.now().plusDays(1L)

        DayScrollerView(
            today,
            tomorrow,
            ::onMonthChanged,
            ::onDateSelected,
        )
    }

    /**
     * The Surface content is the lambda_1 instance itself, not a copy of its code.
     */
    internal val lambda_2: @Composable () -> Unit = {
        val modifier = Modifier.sentryTag("<anonymous>")
        Surface(modifier, content = lambda_1)
    }

    /**
     * Empty body, so a month change in the preview has no effect.
     */
    private fun onMonthChanged(month: YearMonth) {
    }

    private fun onDateSelected(date: LocalDate) {
    }
}
