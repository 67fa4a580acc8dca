package com.misano.feature.home.ui.component

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

/** Stores in [visible] whether the top of the parent's bounds lies below [threshold]'s value (false without a parent). */
class ThresholdVisibilityLambda(
    val threshold: Float,
    val visible: MutableState<Boolean>,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        val parent = coordinates.parentLayoutCoordinates
        // A missing parent becomes Float.MAX_VALUE, which is never below threshold, so visible
        // becomes false.
        val isAbove = (if (parent != null) parent.boundsInWindow().top else Float.MAX_VALUE) < threshold
        visible.value = isAbove
    }
}
