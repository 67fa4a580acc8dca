/*
 * Per-entry callback: measures the label height, raises it to at least the layer's column width in
 * pixels, appends it to the layer's rows and adds it to a shared total.
 */
package app.chart

import com.patrykandpatrick.vico.core.context.MeasureContext
import kotlin.jvm.internal.Ref

class ColumnHeightAccumulator(
    val chartContext: MeasureContext,
    val spacing: Float,
    val columnLayer: ColumnLayer,
    val axisProvider: MeasureContext,
    val totalHeight: Ref.FloatRef,
) : (ColumnEntry) -> Unit {
    override fun invoke(entry: ColumnEntry) {
        val activityNames = columnLayer.columnGap
        val entries = columnLayer.columnWidth
        val height = entry.measureHeight(
            chartContext,
            spacing,
            activityNames,
            entries
        )
        // E.g. a 12 px label against a 25 px floor records 25.
        val adjustedHeight = java.lang.Math
            .max(height, axisProvider.toPixels(entries))

        columnLayer.rows.add(adjustedHeight)
        totalHeight.element += adjustedHeight
    }
}
