/*
 * Describes the insights screen as one of three states: loading, with a string resource id for its
 * text; loaded, with its chip set and selected chip; or failed.
 */
package com.misano.feature.insights.insights

import com.misano.epsy.core.strings.R
import com.misano.feature.insights.InsightType
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf

internal sealed interface UIState {
    data class Loading(
        val loadingText: Int = R.string.insights_skeleton_pending_1
    ) : UIState

    /**
     * By default, three chips are offered and Seizure is selected.
     */
    data class Loaded(
        val subheadingChips: ImmutableSet<InsightType> = persistentSetOf(
            InsightType.Seizure,
            InsightType.Aura,
            InsightType.Medication,
        ),
        val selectedChip: InsightType = InsightType.Seizure,
    ) : UIState

    data object LoadingFailed : UIState
}
