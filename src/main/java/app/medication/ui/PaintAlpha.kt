package app.medication.ui

import android.graphics.Paint
import com.patrykandpatrick.vico.core.extension.copyColor

@JvmField
val fontMetrics = Paint.FontMetrics()

fun Paint.withAlpha(alpha: Float, function: (Paint) -> Unit) {
    // Saved first because the color, and with it alpha, is overwritten below.
    val alphaCopy = this.alpha
    this.color = this.color.copyColor(alpha = alphaCopy * alpha / 255f)
    function(this)
    // and return alpha back to what it was
    this.alpha = alphaCopy
}
