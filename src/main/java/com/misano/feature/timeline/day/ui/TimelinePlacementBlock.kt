/*
 * Places the items measured by TimelineStackLayout in one row at y 0, then puts the optional
 * trailing placeable right after them. It reads the same list and Ref that the measure pass
 * filled.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import kotlin.jvm.internal.Ref

class TimelinePlacementBlock(
    private val portalItemPlaceables: MutableList<Placeable>,
    private val darkColumnHeaderPlaceable: Ref.ObjectRef<Placeable>,
    private val itemSpacing: Int
) : Function1<PlacementScope, Unit> {

    override fun invoke(layout: PlacementScope) {
        var accumulatedX = 0

        // 1. Place the items from left to right
        for (placeable in portalItemPlaceables) {
            with(layout) { placeable.place(accumulatedX, 0) }
            // The gap is added even after the last item, so the trailing placeable starts one
            // spacing past it.
            accumulatedX += placeable.measuredWidth + itemSpacing
        }

        // 2. Place the trailing placeable after them if it exists
        darkColumnHeaderPlaceable.element?.let { placeable ->
            with(layout) { placeable.place(accumulatedX, 0) }
        }
    }
}
