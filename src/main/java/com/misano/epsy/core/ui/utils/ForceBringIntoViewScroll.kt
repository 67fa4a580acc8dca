/*
 * Waits 100 ms, reads the float at that moment, truncates it toward zero (240.9f gives 240) and
 * springs the scroll there.
 */
package com.misano.epsy.core.ui.utils

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.delay

internal suspend fun forceBringIntoViewScroll(scrollState: ScrollState, scrollToPositionDelegate: MutableFloatState) {
    delay(100)
    val position = (scrollToPositionDelegate.floatValue + 0).toInt()
    scrollState.animateScrollTo(position, SpringSpec())
}
