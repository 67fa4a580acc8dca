/*
 * Paints a background gradient in one color with varying alpha and slides it along an infinite
 * linear animation that restarts each cycle. The animated offset positions both ends of the
 * gradient, so the band moves while keeping a fixed width.
 */
package com.misano.epsy.core.ui.designsystem

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Animates a shimmering gradient overlay.
 */
fun Modifier.shimmerPlaceholder(
    reverse: Boolean,
    initialValue: Float,
    durationMillis: Int,
    shimmerWidth: Int,
    contentWidth: Float,
    delayMillis: Int,
    endY: Float,
    color: Color,
): Modifier = composed {
    // With reverse set, the gradient is brightest in the middle and transparent at both ends;
    // without it, the middle is transparent and the ends are strongest.
    val colors = if (reverse) {
        listOf(0f, 0.3f, 0.5f, 0.6f, 0.5f, 0.3f, 0f)
    } else {
        listOf(0.6f, 0.5f, 0.3f, 0f, 0.3f, 0.5f, 0.6f)
    }.map { color.copy(alpha = it) }

    val transition = rememberInfiniteTransition(label = "")
    val translateAnim by transition.animateFloat(
        initialValue = initialValue,
        targetValue = contentWidth + (durationMillis + shimmerWidth),
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                delayMillis = delayMillis,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "Shimmer animation",
    )

    // With translate 500, shimmerWidth 200 and endY 100, the gradient runs from (300,0) to
    // (500,100), a diagonal band; outside it the default clamp extends the edge colors.
    val dstOffset = Offset(translateAnim - shimmerWidth, 0f)
    val srcOffset = Offset(translateAnim, endY)

    background(
        brush = Brush.linearGradient(
            colors = colors,
            start = dstOffset,
            end = srcOffset,
        ),
    )
}
