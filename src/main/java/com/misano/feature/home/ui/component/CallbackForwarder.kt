package com.misano.feature.home.ui.component

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import com.misano.feature.home.core.TodayEvent

/** Forwards the bounds of layout coordinates (variant 0) or a today event (other variants) to [callback]. */
class CallbackForwarder(
    val callback: (Any?) -> Any?,
    val variant: Int,
) : (Any?) -> Unit {

    /**
     * The callback's return value is discarded. The casts throw ClassCastException when value does
     * not match the type this variant expects.
     */
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val coordinates = value as LayoutCoordinates
                val bounds = coordinates.boundsInWindow()
                callback.invoke(bounds)
            }
            else -> {
                val event = value as TodayEvent
                callback.invoke(event)
            }
        }
    }
}
