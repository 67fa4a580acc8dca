/*
 * Splits column entries into rows that fit a maximum length, charging each its label width plus
 * column width, gap and end offset, and calling back for each entry that opens a row.
 */
package app.chart

import android.graphics.RectF
import com.patrykandpatrick.vico.core.context.MeasureContext
import com.patrykandpatrick.vico.core.dimensions.BoundsAware
import geometry.dims.MutableDimensions

class ColumnLayer(
    val columns: ArrayList<ColumnEntry>,
    val layoutMetrics: MutableDimensions,
): BoundsAware {
    val columnWidth = 10f
    val columnGap = 8f
    val startOffset = 0f
    val endOffset = 8f

    /**
     * Row heights appended by the callback; layoutColumns itself never clears this list.
     */
    val rows = ArrayList<Float>()
    val layoutRows = mutableListOf(mutableListOf<ColumnEntry>())
    override val bounds = RectF()
    val boundingBox: RectF
        get() = bounds

    fun layoutColumns(
        context: MeasureContext,
        maxHeight: Float,
        callback: (ColumnEntry) -> Unit
    ) {
        // Reset to a single empty row so repeated layouts start fresh.
        layoutRows.clear()
        layoutRows.add(mutableListOf())

        var contentHeight = maxHeight
        var rowIndex = 0

        for (column in columns) {
            contentHeight -= (column.measureWidth(
                context, maxHeight,
                columnGap, columnWidth
            ) + context.toPixels(columnWidth + columnGap) +
                context.toPixels(endOffset))
            // Negative (or NaN) remaining space starts a new row, unless nothing was placed yet
            if (!(contentHeight >= 0f) && contentHeight != maxHeight) {
                rowIndex += 1
                // E.g. max 100 and 40 px per entry: 60, then 20, then -20 opens row two,
                // restarting at 100 - 40 = 60.
                contentHeight = maxHeight - (column.measureWidth(
                    context, maxHeight,
                    columnGap, columnWidth
                ) + context.toPixels(columnWidth + columnGap)) -
                    context.toPixels(endOffset)
                layoutRows.add(mutableListOf())
                layoutRows[rowIndex].add(column)
                // Only entries that open a new row reach the callback; first-row entries never do.
                callback.invoke(column)
            } else {
                layoutRows[rowIndex].add(column)
            }
        }
    }
}
