package app.medication.ui

import functions.Action1
import android.graphics.Paint
import com.google.android.gms.internal.mlkit_vision_common.y

@JvmField
val fontMetrics = Paint.FontMetrics()

fun Paint.withAlpha(alpha: Float, function: Action1) {
    // Saved first because the color, and with it alpha, is overwritten below.
    val alphaCopy = this.alpha
    this.color = y.b(this.color, alphaCopy * alpha / 255f)
    function(this)
    // and return alpha back to what it was
    this.alpha = alphaCopy
}
