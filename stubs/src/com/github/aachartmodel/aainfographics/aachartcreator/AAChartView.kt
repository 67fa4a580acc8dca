/*
 * Stand-in for AAChartCore-Kotlin's AAChartView (com.github.aachartmodel, not served by Maven
 * Central; the real one renders in a WebView with a JavaScript chart library). It keeps the last
 * model it is asked to draw and draws each series as a plain polyline (line charts) or plain bars
 * (column charts) scaled to the view; no axes, labels, tooltips or animation.
 */
package com.github.aachartmodel.aainfographics.aachartcreator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class AAChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var chartModel: AAChartModel? = null
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun aa_drawChartWithChartModel(chartModel: AAChartModel) {
        this.chartModel = chartModel
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val model = chartModel ?: return
        val series = model.series?.filterIsInstance<AASeriesElement>() ?: return
        val values = series.map { element -> element.data?.map { (it as? Number)?.toFloat() ?: 0f } ?: emptyList() }
        val max = values.flatten().maxOrNull()?.takeIf { it > 0f } ?: return
        series.forEachIndexed { index, element ->
            val points = values[index]
            if (points.isEmpty()) return@forEachIndexed
            paint.color = (element.color as? String)?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.GRAY
            val step = width.toFloat() / points.size
            points.forEachIndexed { i, value ->
                val top = height - value / max * height
                if (model.chartType == AAChartType.Column) {
                    paint.style = Paint.Style.FILL
                    canvas.drawRect(i * step + step / 4, top, i * step + step * 3 / 4, height.toFloat(), paint)
                } else if (i > 0) {
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = element.lineWidth ?: 2f
                    val previous = height - points[i - 1] / max * height
                    canvas.drawLine((i - 1) * step + step / 2, previous, i * step + step / 2, top, paint)
                }
            }
        }
    }
}
