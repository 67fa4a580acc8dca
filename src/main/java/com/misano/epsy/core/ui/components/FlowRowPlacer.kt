package com.misano.epsy.core.ui.components

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * Places items on wrapped rows. The wrap rule must match FlowMeasurePolicy's, or rows land outside
 * the height it reported.
 */
class FlowRowPlacer(
    val placeables: ArrayList<Placeable>,
    val constraints: Constraints,
    val spacing: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        var x = 0
        var y = 0
        var rowHeight = 0
        for (placeable in placeables) {
            val right = placeable.width + x
            val maxWidth = constraints.maxWidth
            // Wrap to the next row when the item would overflow the max width
            if (right > maxWidth) {
                y += rowHeight + spacing
                x = 0
                rowHeight = 0
            }
            rowHeight = Math.max(rowHeight, placeable.height)
            with(scope) { placeable.placeRelative(x, y) }
            // Spacing follows every item. Only x plus the item's width is tested, so trailing
            // spacing never forces a wrap.
            x += placeable.width + spacing
        }
    }
}
