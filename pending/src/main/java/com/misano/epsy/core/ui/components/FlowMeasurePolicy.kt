/*
 * Lays children out either as one row of equal shares or, when they don't fit, wrapped over
 * several rows. It sums each child's r(0) width plus the gaps and compares the total with the max
 * width. The resulting placeables go to RowPlacer or FlowRowPlacer for positioning. The layout
 * always takes the full max width, with its height capped at the max height.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.ui.layout.J_2
import androidx.compose.ui.layout.K_2
import androidx.compose.ui.layout.L_2
import androidx.compose.ui.layout.M_2
import androidx.compose.ui.layout.a0

import kotlin.jvm.internal.Ref

class FlowMeasurePolicy(
    val spacing: Int
) : K_2 {
    override fun b(scope: M_2, measurables: List<J_2>, constraints: Long): L_2 {
        val widths = measurables.map { it.r(0) }
        val totalWidth = kotlin.collections.w.j0(widths)
        val count = widths.size
        var index = 1
        val result: L_2
        // Example: widths 40, 50 and 60 with spacing 8 need 150 + 16 = 166, so a max width of 200
        // takes the one-row branch. A max width of 166 or less wraps, because the test is strict.
        // An empty list always takes the wrapping branch.
        if (count > 0 && (count - 1) * spacing + totalWidth < Y.a_2.i(constraints)) {
            // Everything fits on one row: measure the items to share the available width
            val placeableCount = measurables.size
            val placeables = arrayOfNulls<a0>(placeableCount)
            val itemWidth = Ref.IntRef()
            val maxWidth = Y.a_2.i(constraints)
            val gaps = widths.size - 1
            // Each item gets an equal share. For example, with max width 200, three items and
            // spacing 8, (200 - 16) / 3 = 61, and integer division drops the remainder.
            itemWidth.element = (maxWidth - gaps * spacing) / measurables.size
            val remainingWidth = Ref.IntRef()
            remainingWidth.element = Y.a_2.i(constraints)
            // measureRowItems must fill every slot of placeables, because RowPlacer later
            // dereferences each slot with !!.
            measureRowItems(kotlin.collections.w.t0(kotlin.collections.w.x0(widths)), itemWidth, measurables, constraints, placeables, remainingWidth, spacing)
            if (placeableCount == 0) {
                throw NoSuchElementException()
            }
            // The row height is that of the tallest placeable, with null slots counted as 0, then
            // capped at the max height.
            var maxHeight = placeables[0]?.d ?: 0
            val lastIndex = placeableCount - 1
            if (1 <= lastIndex) {
                while (true) {
                    val height = placeables[index]?.d ?: 0
                    if (maxHeight < height) {
                        maxHeight = height
                    }
                    if (index == lastIndex) {
                        break
                    }
                    index++
                }
            }
            val maxHeightConstraint = Y.a_2.h(constraints)
            val layoutHeight = if (maxHeight > maxHeightConstraint) maxHeightConstraint else maxHeight
            result = M_2.q(scope, Y.a_2.i(constraints), layoutHeight, RowPlacer(placeables, spacing))
        } else {
            // Otherwise wrap the items into as many rows as needed
            val placeables = measurables.mapTo(ArrayList<a0>(measurables.size)) { it.s(constraints) }
            val maxWidth = Y.a_2.i(constraints)
            var rowsHeight = 0
            var rowHeight = 0
            var x = 0
            for (placeable in placeables) {
                val width = placeable.c
                // Example: widths 120 and 100 with max width 200 and spacing 8. After the first
                // item x is 128, and 128 + 100 > 200, so the second item starts a new row. The
                // height becomes the first item's height + 8 + the second item's height.
                if (x + width > maxWidth) {
                    rowsHeight += rowHeight + spacing
                    rowHeight = 0
                    x = 0
                }
                x += width + spacing
                rowHeight = Math.max(rowHeight, placeable.d)
            }
            val totalHeight = rowsHeight + rowHeight
            val layoutWidth = Y.a_2.i(constraints)
            val maxHeight = Y.a_2.h(constraints)
            result = M_2.q(scope, layoutWidth, if (totalHeight > maxHeight) maxHeight else totalHeight, FlowRowPlacer(placeables, constraints, spacing))
        }
        return result
    }
}
