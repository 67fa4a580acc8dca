package com.misano.epsy.core.ui.designsystem

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Shows [content] with a fade-in that starts later the higher [index] is, so a list of items
 * appears one after another.
 */
@Composable
fun IndexedItem(index: Int, content: @Composable () -> Unit) {
    val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
    AnimatedVisibility(
        visibleState = visibleState,
        enter = fadeIn(animationSpec = tween(durationMillis = 200, delayMillis = index * 50)),
    ) {
        content()
    }
}
