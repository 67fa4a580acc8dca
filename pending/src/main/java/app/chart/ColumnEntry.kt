package app.chart

import chart.context.ChartContext
import com.patrykandpatrick.vico.core.component.shape.f_2
import ui.text.TextLabel

class ColumnEntry(val shape: f_2, val label: TextLabel, val labelText: String) {
    /**
     * Text is measured within height minus gap and column width in pixels, truncated to Int.
     */
    fun measureHeight(context: ChartContext, height: Float, columnWidth: Float, columnGap: Float): Float {
        return label.getTextHeight(context, labelText,
            (height - context.toPixels(columnGap) - context.toPixels(columnWidth)).toInt())
    }

    /**
     * Uses the same bound as measureHeight but returns the width.
     */
    fun measureWidth(context: ChartContext, height: Float, columnWidth: Float, columnGap: Float): Float {
        return label.getTextWidth(context, labelText,
            (height - context.toPixels(columnGap) - context.toPixels(columnWidth)).toInt())
    }
}
