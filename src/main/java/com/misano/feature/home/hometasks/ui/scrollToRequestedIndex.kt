/*
 * Scrolls the list to a requested index, animating it or jumping instantly as the pair's second
 * value says.
 */
package com.misano.feature.home.hometasks.ui

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToRequestedIndex(
    scrollIndex: Pair<Int, Boolean>,
    lazyListState: LazyListState
) {
    val index = scrollIndex.first
    val animate = scrollIndex.second
    // An index of -1 means no scroll was requested.
    if (index != -1) {
        if (animate) {
            lazyListState.animateScrollToItem(index)
        } else {
            lazyListState.scrollToItem(index)
        }
    }
}
