package com.misano.epsy.core.ui.components

import androidx.compose.ui.layout.Placeable

/**
 * Places all items on one row at y = 0, separated by spacing.
 */
class RowPlacer(
    val placeables: Array<Placeable?>,
    val spacing: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        var x = 0
        for (item in placeables) {
            // Throws if any slot was left null.
            val placeable = item!!
            with(scope) { placeable.placeRelative(x, 0) }
            x += placeable.width + spacing
        }
    }
}
