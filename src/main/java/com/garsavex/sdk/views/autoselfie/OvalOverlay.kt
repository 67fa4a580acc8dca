/*
 * Draws an oval outline inset from the view's edges and, while animating, a horizontal scan line
 * that bounces between the oval's top and bottom. startAnimation posts a runnable that reposts
 * itself on the main-thread handler; each frame it moves currentY and invalidates. dispatchDraw
 * sizes the line as a chord of the oval at currentY, and stopAnimation cancels the runnable.
 */
package com.garsavex.sdk.views.autoselfie

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.garsavex.sdk.internal.ViewUtils
import kotlin.math.sqrt

internal class OvalOverlay(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val strokeInset: Float
    private val strokePaint: Paint
    private val linePaint: Paint

    // Animation state
    private val handler = Handler(Looper.getMainLooper())
    private var animating = false
    private var currentY = 0f
    private var speed = 10f
    private val frameDelay = 16L
    /**
     * The density is truncated before it is doubled: a density of 2.75 gives 2, then 4. That value
     * is passed to dpToPx for the inset and for both stroke widths.
     */
    private val density = (context.getDisplayDensity().toInt() * 2)

    init {
        strokeInset = ViewUtils.dpToPx(context, density)

        // Set up paint for the oval border
        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = Color.WHITE
            strokeWidth = ViewUtils.dpToPx(context, density)
        }

        // Set up paint for the line
        linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            strokeWidth = ViewUtils.dpToPx(context, density)
        }
    }

    fun startAnimation() {
        if (animating) return
        animating = true
        currentY = height - strokeInset
        var movingDown = false
        handler.post(object : Runnable {
            override fun run() {
                val ovalTop = strokeInset
                val ovalBottom = height.toFloat() - strokeInset

                if (movingDown) {
                    if (currentY >= ovalBottom) {
                        currentY = ovalBottom
                        movingDown = false
                    }
                    // On the turning frame the position is clamped, then moves one step back; with
                    // a bottom of 492 it becomes 482.
                    currentY += if (movingDown) speed else -speed
                } else {
                    // The line can overshoot either end by up to one step. Moving up from 12 with
                    // a top of 8 gives 2, and no line is drawn on that frame. The next frame
                    // clamps to 8, turns and moves to 18.
                    if (currentY <= ovalTop) {
                        currentY = ovalTop
                        movingDown = true
                    }
                    currentY -= if (movingDown) -speed else speed
                }
                invalidate()
                handler.postDelayed(this, frameDelay)
            }
        })
    }

    fun stopAnimation() {
        if (!animating) return
        animating = false
        handler.removeCallbacksAndMessages(null)
        // Place line at top of oval border
        currentY = strokeInset
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val ovalTop = strokeInset
        val ovalBottom = height - strokeInset
        val centerY = (ovalTop + ovalBottom) / 2f
        val radiusY = (ovalBottom - ovalTop) / 2f

        // Oval half-width is a third of its bottom edge, centered horizontally
        val boxLeft = (width / 2) - ovalBottom / 3
        val boxRight = (width / 2) + ovalBottom / 3

        // Draw oval border
        canvas.drawOval(RectF(boxLeft, ovalTop, boxRight, ovalBottom), strokePaint)

        val ovalWidth = boxRight - boxLeft
        val centerX = (boxLeft + boxRight) / 2f
        val normalizedY = (currentY - centerY) / radiusY
        // The chord's half-length comes from the ellipse equation. It is the full half-width at
        // the center and zero at the top and bottom. Outside them it is NaN, which the range check
        // below keeps from being drawn.
        val halfLineHalf = (ovalWidth / 2f) * sqrt(1.0 - normalizedY * normalizedY).toFloat()
        val leftX = centerX - halfLineHalf
        val rightX = centerX + halfLineHalf

        // Draw moving line only if currentY is inside oval
        if (currentY in ovalTop..ovalBottom) {
            canvas.drawLine(leftX, currentY, rightX, currentY, linePaint)
        }
    }

    private fun Context.getDisplayDensity(): Float {
        return resources.displayMetrics.density
    }
}
