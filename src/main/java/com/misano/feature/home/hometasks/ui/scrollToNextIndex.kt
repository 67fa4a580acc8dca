/*
 * Animates the list one item past the given index, so index 3 reaches item 4.
 */
package com.misano.feature.home.hometasks.ui

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToNextIndex(lazyListState: LazyListState, index: Int) {
    lazyListState.animateScrollToItem(index + 1)
}
