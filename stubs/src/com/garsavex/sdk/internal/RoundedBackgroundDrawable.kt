// Stand-in for the ID-verification SDK's (com.garsavex) internal popup background, which no
// registry serves: a rounded box in [color] whose top [topInset] pixels hold an arrow [arrowWidth]
// wide, centred, pointing up at the popup's anchor.
package com.garsavex.sdk.internal

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

internal class RoundedBackgroundDrawable(
    color: Int,
    private val cornerRadius: Float,
    private val arrowWidth: Int,
    private val topInset: Int
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val path = Path()

    override fun draw(canvas: Canvas) {
        val box = RectF(bounds.left.toFloat(), (bounds.top + topInset).toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat())
        val centerX = box.centerX()
        path.reset()
        path.addRoundRect(box, cornerRadius, cornerRadius, Path.Direction.CW)
        path.moveTo(centerX - arrowWidth / 2f, box.top)
        path.lineTo(centerX, bounds.top.toFloat())
        path.lineTo(centerX + arrowWidth / 2f, box.top)
        path.close()
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
