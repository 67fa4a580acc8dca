/*
 * Pairs a component with a text label and measures that label inside a size reduced by two
 * pixel-converted spacings.
 */
package app.chart

import com.patrykandpatrick.vico.core.context.MeasureContext
import com.patrykandpatrick.vico.core.component.Component
import com.patrykandpatrick.vico.core.component.text.TextComponent

class ColumnEntry(val shape: Component, val label: TextComponent, val labelText: String) {
    /**
     * The bound is truncated to Int; e.g. height 100 with gap and width converting to 16 and 20 px
     * leaves 64.
     */
    fun measureHeight(context: MeasureContext, height: Float, columnWidth: Float, columnGap: Float): Float {
        return label.getHeight(context, labelText,
            (height - context.toPixels(columnGap) - context.toPixels(columnWidth)).toInt())
    }

    fun measureWidth(context: MeasureContext, height: Float, columnWidth: Float, columnGap: Float): Float {
        return label.getWidth(context, labelText,
            (height - context.toPixels(columnGap) - context.toPixels(columnWidth)).toInt())
    }
}
