/*
 * Scrolls the list by value pixels with animation, suspending until the animation finishes.
 */
package com.misano.feature.logging.components

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollListBy(lazyListState: LazyListState, value: Float) { lazyListState.animateScrollBy(value) }
