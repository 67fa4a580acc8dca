/*
 * Shared Compose animation helpers: navigation transition lambdas, a press-to-shrink modifier, a
 * touch-blocking modifier, a sliding gradient shimmer, and enter/exit wrappers around
 * AnimatedVisibility and AnimatedContent. The FadeIn wrappers stagger themselves by multiplying an
 * index by FAST_ANIM_DURATION, so siblings given 0, 1, 2 start 150 ms apart. The modifiers built
 * with composed keep their own remembered state for each element they are applied to.
 */
package com.misano.epsy.core.ui.designsystem

import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.navigation.NavBackStackEntry

/**
 * Scale the FadeIn wrappers grow from and shrink back to, anchored at the top-left corner.
 */
private const val SCALE_SIZE = 0.96f
private const val SLOW_ANIM_DURATION = 600
private const val VERY_SLOW_ANIM_DURATION = 1_200
private const val OVERSHOOT_TENSION = 1.5f
/**
 * Per-index stagger step for the FadeIn wrappers, and the fade-out length in CrossFadeTransition.
 */
private const val FAST_ANIM_DURATION = 150

/**
 * The offset lambda receives the full content height, so the screen enters from one full height
 * below and leaves by moving down the same distance.
 */
val verticalSlideInTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { slideInVertically { it } }
val verticalSlideOutTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { slideOutVertically { it } }

val fadeInTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = { fadeIn() }
val fadeOutTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = { fadeOut() }

/**
 * When requireUnconsumed is true, awaitFirstDown ignores a down that another handler has already
 * consumed, so the press shrink does not fire for it.
 */
fun Modifier.pressAnimation(requireUnconsumed: Boolean = false): Modifier = composed {
    val isPressed = remember { mutableStateOf(value = false) }
    // Animates with the default spec toward 0.95 while pressed and back to 1 on release.
    val scale by animateFloatAsState(if (isPressed.value) 0.95f else 1f)

    // Alternates between waiting for a press and waiting for its release
    scale(scale).pointerInput(isPressed.value) {
        // Keying pointerInput on isPressed.value restarts this block every time the flag flips, so
        // each run waits for exactly one event: a down when released, an up or cancel when
        // pressed.
        awaitPointerEventScope {
            if (!isPressed.value) {
                awaitFirstDown(requireUnconsumed)
                isPressed.value = true
            } else {
                waitForUpOrCancellation()
                isPressed.value = false
            }
        }
    }
}

/**
 * Utility to disable interactions while keeping visual content.
 */
fun Modifier.disableInteraction(): Modifier = pointerInput(Unit) {
    // Every pointer change is consumed on the way down, so the content below never sees a touch.
    awaitPointerEventScope {
        // The loop only stops when the pointerInput coroutine is cancelled, which happens when the
        // modifier leaves composition.
        while (true) {
            awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
        }
    }
}

fun Modifier.shimmer(
    backgroundColor: Color,
    invert: Boolean = false,
    startingOffset: Float = -150f,
    endingOffset: Float = 300f,
    widthOfShadowBrush: Int = 400,
    angleOfAxisY: Float = 270f,
    durationMillis: Int = 2000,
): Modifier = composed {
    // Seven alpha stops are applied to backgroundColor through copy, whose first parameter is
    // alpha. By default the edges are 0.6 and the middle is transparent; invert makes the middle
    // the most opaque.
    val colors = (if (invert) listOf(0f, 0.3f, 0.5f, 0.6f, 0.5f, 0.3f, 0f) else listOf(0.6f, 0.5f, 0.3f, 0f, 0.3f, 0.5f, 0.6f)).map(backgroundColor::copy)
    val transition = rememberInfiniteTransition("")
    // The x position sweeps from startingOffset to durationMillis + widthOfShadowBrush +
    // endingOffset. With the defaults that is -150 to 2700, covered linearly over 2000 ms after a
    // 500 ms delay, and it jumps back to the start on each cycle.
    val translateAnimation = transition.animateFloat(
        initialValue = startingOffset,
        targetValue = (durationMillis + widthOfShadowBrush + endingOffset),
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = durationMillis, delayMillis = 500, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "Shimmer animation"
    )
    // The gradient runs from (x - widthOfShadowBrush, 0) to (x, angleOfAxisY), so angleOfAxisY
    // sets the slant. At x = 1000 with the defaults, it runs from (600, 0) to (1000, 270).
    background(
        brush = Brush.linearGradient(
            colors,
            start = Offset(translateAnimation.value - widthOfShadowBrush, 0f),
            end = Offset(translateAnimation.value, angleOfAxisY),
        )
    )
}

@Composable
fun FadeIn(
    visibleIndex: Int,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Starting at false with a target of true makes the enter animation play once on first
    // composition, and remember keeps a recomposition from replaying it. With no exit spec, the
    // content stays visible.
    val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
    // For example, visibleIndex 3 delays both the fade and the scale by 450 ms.
    val delay = visibleIndex * FAST_ANIM_DURATION
    // The fade (600 ms, accelerate-decelerate) ends before the scale (1200 ms, overshoot), so the
    // content is fully opaque while it still settles from 0.96.
    val animationSpec = fadeIn(tween(durationMillis = 600, delayMillis = delay, easing = { AccelerateDecelerateInterpolator().getInterpolation(it) })) +
            scaleIn(tween(durationMillis = 1200, delayMillis = delay, easing = { OvershootInterpolator(1.5f).getInterpolation(it) }), initialScale = SCALE_SIZE, transformOrigin = TransformOrigin(0f, 0f))
    AnimatedVisibility(visibleState = visibleState, modifier = modifier, enter = animationSpec, label = "FadeInAnimation") {
        content()
    }
}

@Composable
fun FadeInFadeOut(
    visible: Boolean,
    modifier: Modifier = Modifier,
    visibleIndex: Int = 0,
    content: @Composable () -> Unit,
) {
    val delay = visibleIndex * FAST_ANIM_DURATION
    val enterAnimationSpec = fadeIn(tween(durationMillis = SLOW_ANIM_DURATION, delayMillis = delay, easing = { AccelerateDecelerateInterpolator().getInterpolation(it) })) +
            scaleIn(tween(durationMillis = 1200, delayMillis = delay, easing = { OvershootInterpolator(1.5f).getInterpolation(it) }), initialScale = SCALE_SIZE, transformOrigin = TransformOrigin(0f, 0f))
    // The exit reuses the index delay, so hiding is staggered too. Its scaleOut goes toward 0.96
    // with the same overshoot easing.
    val exitAnimationSpec = fadeOut(tween(durationMillis = SLOW_ANIM_DURATION, delayMillis = delay, easing = { AccelerateDecelerateInterpolator().getInterpolation(it) })) +
            scaleOut(tween(durationMillis = 1200, delayMillis = delay, easing = { OvershootInterpolator(1.5f).getInterpolation(it) }), targetScale = SCALE_SIZE, transformOrigin = TransformOrigin(0f, 0f))
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = enterAnimationSpec,
        exit = exitAnimationSpec,
        label = "FadeInFadeOutAnimation"
    ) {
        content()
    }
}

@Composable
fun <S> CrossFadeTransition(target: S, content: @Composable (S) -> Unit) {
    // The new content fades in over 600 ms while the old fades out in 150 ms. Because content
    // receives the state of each pane, it should draw from its parameter rather than from outer
    // state.
    AnimatedContent(
        targetState = target,
        transitionSpec = { fadeIn(tween(durationMillis = 600)) togetherWith fadeOut(tween(durationMillis = FAST_ANIM_DURATION)) },
        label = "FadeTransition",
    ) { content(it) }
}
