package com.misano.epsy.core.ui.utils

import androidx.compose.animation.core.V_2
import androidx.compose.foundation.e0_2
import androidx.compose.runtime.G0_2
import androidx.compose.runtime.a0
import kotlinx.coroutines.delay

internal suspend fun forceBringIntoViewScroll(scrollState: e0_2, scrollToPositionDelegate: a0) {
    // Waits 100 ms first, so the position read below reflects layout after that delay.
    delay(100)
    // A fractional position is truncated, so 240.9 becomes 240.
    val position = ((scrollToPositionDelegate as G0_2).j() + 0).toInt()
    scrollState.f(position, V_2(null, 7))
}
