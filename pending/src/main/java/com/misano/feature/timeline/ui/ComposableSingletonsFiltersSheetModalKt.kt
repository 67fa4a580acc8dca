package com.misano.feature.timeline.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.misano.feature.timeline.FilterOptionsEnum
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.persistentSetOf

/**
 * Shared preview bodies for FiltersSheetModal; lambda_2 places lambda_1 inside a Surface.
 */
internal object `ComposableSingletons$FiltersSheetModalKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1195691010,
            false,
            ::lambda1Content
        ) as Function2<Composer, Int, Unit>

    /**
     * This key must stay equal to the one given to traceEventStart in lambda2Content.
     */
    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            277002791,
            false,
            ::lambda2Content
        ) as Function2<Composer, Int, Unit>

    // Preview content: sample filter counts with seizure and journal selected.
    private fun lambda1Content(composer: Composer, changed: Int) {
        Modifier.sentryTag("<anonymous>")
        // The body runs unless the masked change flags equal 2 while the composer is skipping.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1195691010,
                    changed,
                    -1,
                    "com.misano.feature.timeline.ui.ComposableSingletons\$FiltersSheetModalKt.lambda-1.<anonymous> (FiltersSheetModal.kt:225)"
                )
            }
            // Sample data covers three cases: SEIZURE has a count of 3 and is selected, AURA has a
            // count of 2 but is not selected, and JOURNAL is selected with no count entry.
            FiltersSheetModal(
                persistentMapOf(FilterOptionsEnum.SEIZURE to 3, FilterOptionsEnum.AURA to 2),
                persistentSetOf(FilterOptionsEnum.SEIZURE, FilterOptionsEnum.JOURNAL),
                ::onFilterToggled,
                ::onFiltersApplied,
                ::onDismiss,
                composer,
                28086
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * These handlers do nothing, so toggling, applying or dismissing in the preview changes no
     * state.
     */
    private fun onFilterToggled(option: FilterOptionsEnum, selected: Boolean) {
    }

    private fun onFiltersApplied(filters: Set<FilterOptionsEnum>) {
    }

    private fun onDismiss() {
    }

    private fun lambda2Content(composer: Composer, changed: Int) {
        val modifier = Modifier.sentryTag("<anonymous>")
        if ((changed and 0xb) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    277002791,
                    changed,
                    -1,
                    "com.misano.feature.timeline.ui.ComposableSingletons\$FiltersSheetModalKt.lambda-2.<anonymous> (FiltersSheetModal.kt:224)"
                )
            }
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
            // Closes the trace section opened above; start and end share the same
            // isTraceInProgress guard.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
