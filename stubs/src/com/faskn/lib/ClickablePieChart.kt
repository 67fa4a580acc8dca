/*
 * Stand-in for ClickablePieChart (com.faskn.lib, served only from a git-based registry, not by
 * Maven Central): only what the app calls. It keeps the PieChart it is given and draws each slice
 * as a plain arc of a ring in the slice's colour resource; no touch handling, legend or animation.
 */
package com.faskn.lib

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

class ClickablePieChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var pieChart: PieChart? = null
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val bounds = RectF()

    fun setPieChart(pieChart: PieChart) {
        this.pieChart = pieChart
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val chart = pieChart ?: return
        val total = chart.slices.sumOf { it.dataPoint.toDouble() }.toFloat()
        if (total <= 0f) return
        val half = chart.sliceWidth / 2f
        bounds.set(half, half, width - half, height - half)
        paint.strokeWidth = chart.sliceWidth
        var start = chart.sliceStartPoint
        chart.slices.forEach { slice ->
            val sweep = slice.dataPoint / total * 360f
            paint.color = ContextCompat.getColor(context, slice.color)
            canvas.drawArc(bounds, start, sweep, false, paint)
            start += sweep
        }
    }
}
