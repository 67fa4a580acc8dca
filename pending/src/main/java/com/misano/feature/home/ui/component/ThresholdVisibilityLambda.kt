package com.misano.feature.home.ui.component

import androidx.compose.runtime.d0_2
import androidx.compose.ui.layout.r_2

/** Stores in [visible] whether the top of the parent's bounds lies below [threshold]'s value (false without a parent). */
class ThresholdVisibilityLambda(
    val threshold: Float,
    val visible: d0_2<Boolean>,
) : (r_2) -> Unit {

    override fun invoke(coordinates: r_2) {
        val parent = coordinates.g()
        // A missing parent becomes Float.MAX_VALUE, which is never below threshold, so visible
        // becomes false.
        val isAbove = (if (parent != null) androidx.compose.ui.layout.s_2.f(parent).b else Float.MAX_VALUE) < threshold
        visible.value = isAbove
    }
}
