package com.misano.epsy.core.ui.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

import kotlin.jvm.internal.Ref

/**
 * Keeps children on one row when their widths plus gaps fit the max width, and wraps them
 * otherwise.
 */
class FlowMeasurePolicy(
    val spacing: Int
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val widths = measurables.map { it.maxIntrinsicWidth(0) }
        val totalWidth = widths.sum()
        val count = widths.size
        var index = 1
        val result: MeasureResult
        // The test is strict. A total exactly equal to the max width takes the wrapping path. For
        // example, widths 30, 40 and 50 with spacing 8 total 136, so they fit only when the max
        // width is 137 or more.
        if ((count - 1) * spacing + totalWidth < constraints.maxWidth) {
            // Everything fits on one row: measure the items to share the available width
            val placeableCount = measurables.size
            val placeables = arrayOfNulls<Placeable>(placeableCount)
            val itemWidth = Ref.IntRef()
            val maxWidth = constraints.maxWidth
            val gaps = widths.size - 1
            // For a max of 300, 3 items and spacing 8, this gives (300 - 16) / 3 = 94 each.
            // Integer division drops the remainder.
            itemWidth.element = (maxWidth - gaps * spacing) / measurables.size
            val remainingWidth = Ref.IntRef()
            remainingWidth.element = constraints.maxWidth
            measureSingleLineChildren(widths.withIndex().toMutableList(), itemWidth, measurables, constraints, placeables, remainingWidth, spacing)
            if (placeableCount == 0) {
                throw NoSuchElementException()
            }
            // The layout height is the tallest placeable, capped at the max height. A null slot
            // counts as 0.
            var maxHeight = placeables[0]?.height ?: 0
            val lastIndex = placeableCount - 1
            if (1 <= lastIndex) {
                while (true) {
                    val height = placeables[index]?.height ?: 0
                    if (maxHeight < height) {
                        maxHeight = height
                    }
                    if (index == lastIndex) {
                        break
                    }
                    index++
                }
            }
            val maxHeightConstraint = constraints.maxHeight
            val layoutHeight = if (maxHeight > maxHeightConstraint) maxHeightConstraint else maxHeight
            // The width is always the full max width, even when the items are narrower.
            result = layout(constraints.maxWidth, layoutHeight, placementBlock = RowPlacer(placeables, spacing))
        } else {
            // Otherwise wrap the items into as many rows as needed
            val placeables = measurables.mapTo(ArrayList<Placeable>(measurables.size)) { it.measure(constraints) }
            val maxWidth = constraints.maxWidth
            var rowsHeight = 0
            var rowHeight = 0
            var x = 0
            for (placeable in placeables) {
                val width = placeable.width
                // Same wrap rule as FlowRowPlacer; the two must stay in sync.
                if (x + width > maxWidth) {
                    rowsHeight += rowHeight + spacing
                    rowHeight = 0
                    x = 0
                }
                x += width + spacing
                rowHeight = Math.max(rowHeight, placeable.height)
            }
            // For rows 20 and 30 high with spacing 8, rowsHeight is 28 and the total is 58.
            val totalHeight = rowsHeight + rowHeight
            val layoutWidth = constraints.maxWidth
            val maxHeight = constraints.maxHeight
            result = layout(layoutWidth, if (totalHeight > maxHeight) maxHeight else totalHeight, placementBlock = FlowRowPlacer(placeables, constraints, spacing))
        }
        return result
    }
}
