/*
 * Animates the list so the item at the given index scrolls into place.
 */
package com.misano.feature.home.hometasks.ui

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToIndex(lazyListState: LazyListState, index: Int) {
    lazyListState.animateScrollToItem(index)
}
