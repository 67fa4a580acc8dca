/*
 * Places items left to right with spacing between them. It starts a new row below the tallest item
 * of the current row whenever the next item's right edge would pass the max width. An item wider
 * than the max width still wraps once on an empty row, adding only spacing.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.ui.layout.Z_2
import androidx.compose.ui.layout.a0

class FlowRowPlacer(
    val placeables: ArrayList<a0>,
    val constraints: Long,
    val spacing: Int
) : Va.k_2 {
    override fun invoke(arg: Any?): Any? {
        val scope = arg as Z_2
        var x = 0
        var y = 0
        var rowHeight = 0
        for (placeable in placeables) {
            val right = placeable.c + x
            val maxWidth = Y.a_2.i(constraints)
            // Wrap to the next row when the item would overflow the max width
            if (right > maxWidth) {
                y += rowHeight + spacing
                x = 0
                rowHeight = 0
            }
            // rowHeight is updated after the wrap check, so it covers only the items on the
            // current row.
            rowHeight = Math.max(rowHeight, placeable.d)
            Z_2.h(scope, placeable, x, y)
            x += placeable.c + spacing
        }
        return Unit
    }
}
