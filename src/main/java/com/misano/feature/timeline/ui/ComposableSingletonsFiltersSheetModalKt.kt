/*
 * Builds a preview of FiltersSheetModal. lambda_2 places lambda_1 inside a Surface whose modifier
 * carries a Sentry tag. lambda_1 passes fixed sample data and three empty callbacks, so toggling,
 * applying or dismissing in the preview changes nothing.
 */
package com.misano.feature.timeline.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.misano.feature.timeline.FilterOptionsEnum
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.persistentSetOf

internal object ComposableSingletonsFiltersSheetModalKt {
    /**
     * The map and the set overlap only on SEIZURE. AURA appears only in the map and JOURNAL only
     * in the set, so the preview covers all three pairings.
     */
    internal val lambda_1: @Composable () -> Unit = {
        FiltersSheetModal(
            persistentMapOf(FilterOptionsEnum.SEIZURE to 3, FilterOptionsEnum.AURA to 2),
            persistentSetOf(FilterOptionsEnum.SEIZURE, FilterOptionsEnum.JOURNAL),
            ::onFilterToggled,
            ::onFiltersApplied,
            ::onDismiss,
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        val modifier = Modifier.sentryTag("<anonymous>")
        Surface(modifier, content = lambda_1)
    }

    private fun onFilterToggled(option: FilterOptionsEnum, selected: Boolean) {
    }

    private fun onFiltersApplied(filters: Set<FilterOptionsEnum>) {
    }

    private fun onDismiss() {
    }
}
