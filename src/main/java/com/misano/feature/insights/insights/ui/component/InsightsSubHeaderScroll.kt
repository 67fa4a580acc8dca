/*
 * Animates the lazy list toward the selected chip's position in the set's iteration order. It
 * suspends, so it must be called from a coroutine.
 */
package com.misano.feature.insights.insights.ui.component

import androidx.compose.foundation.lazy.LazyListState
import com.misano.feature.insights.InsightType
import kotlinx.collections.immutable.ImmutableSet

internal suspend fun scrollToSelectedChip(
    chips: ImmutableSet<InsightType>,
    selectedChip: InsightType,
    lazyListState: LazyListState
) {
    val insightsIndex = chips.indexOf(selectedChip)
    lazyListState.animateScrollToItem(index = insightsIndex)
}
