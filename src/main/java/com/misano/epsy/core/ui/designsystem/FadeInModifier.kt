package com.misano.epsy.core.ui.designsystem

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Fades the element in once, when it first enters composition (the same 600 ms as [FadeIn]).
 */
fun Modifier.fadeIn(): Modifier = composed {
    val alpha = remember { Animatable(0f) }
    LaunchedEffect(Unit) { alpha.animateTo(1f, tween(durationMillis = 600)) }
    graphicsLayer { this.alpha = alpha.value }
}
