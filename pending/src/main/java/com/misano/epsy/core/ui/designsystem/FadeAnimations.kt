package com.misano.epsy.core.ui.designsystem

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.x
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.platform.LocalInspectionMode
import aws.smithy.kotlin.runtime.serde.json.b_2

val enterTransition = b_2(15)

val exitTransition = b_2(16)

val popEnterTransition = b_2(17)

val popExitTransition = b_2(18)

val modalEnterTransition = b_2(19)

val modalExitTransition = b_2(20)

/**
 * Standard fade-in transition (500ms).
 */
val fadeInTransition = fadeIn() + expandVertically(tween(durationMillis = 500))

/**
 * Standard fade-out transition (500ms).
 */
val fadeOutTransition = fadeOut() + shrinkVertically(tween(durationMillis = 500))

/**
 * Cross-fades between target states using the standard fade transitions.
 */
@Composable
fun <T> CrossFadeTransition(
    targetState: T,
    content: @Composable (T) -> Unit
) {
    // Incoming and outgoing content animate at the same time. The container's size change comes
    // from expandVertically and shrinkVertically together.
    AnimatedContent(
        targetState = targetState,
        transitionSpec = { fadeInTransition togetherWith fadeOutTransition },
        label = "FadeTransition"
    ) { state ->
        content(state)
    }
}

/**
 * Creates a staggered fade-in effect for lists and sequential content.
 * Starts invisible and scaled down, then animates to visible.
 * In inspection mode the content is shown right away.
 *
 * @param index Position in the sequence (0, 1, 2, etc.) for staggering
 * @param modifier Optional modifier for the container
 * @param content The content to animate
 */
@Composable
fun FadeIn(
    index: Int,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Under inspection mode the state starts visible, so no enter animation runs and the content
    // is drawn at once.
    val visibleState = if (LocalInspectionMode.current) {
        remember { MutableTransitionState(true) }
    } else {
        // Starts hidden and targets visible so the animation runs on appear
        remember { MutableTransitionState(false).apply { targetState = true } }
    }
    // Each position waits 150ms longer than the one before it. Index 0 starts at once and index 3
    // after 450ms. There is no cap, so index 20 waits 3000ms.
    val delayMillis = index * 150

    // The fade takes 600ms and the scale takes 1200ms, so the content is fully opaque halfway
    // through the scale. It grows from 96% out of the top-left corner.
    AnimatedVisibility(
        visibleState = visibleState,
        modifier = modifier,
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = 600,
                delayMillis = delayMillis,
                easing = remember { x(3) }
            ),
            initialAlpha = 0f
        ) + scaleIn(
            animationSpec = tween(
                durationMillis = 1200,
                delayMillis = delayMillis,
                easing = remember { x(4) }
            ),
            initialScale = 0.96f,
            transformOrigin = TransformOrigin(0f, 0f)
        ),
        label = "FadeInAnimation"
    ) {
        content()
    }
}

/**
 * Animated fade-in transition with scale, staggered by position.
 *
 * @param visible Whether content should be visible
 * @param index Position in the sequence (0, 1, 2, etc.) for staggering
 * @param modifier Optional modifier for the container
 * @param content The content to animate
 */
@Composable
fun FadeIn(
    visible: Boolean,
    index: Int,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Unlike the overload above, this delay also applies each time visible turns true again. No
    // exit is given, so the AnimatedVisibility default exit applies.
    val delayMillis = index * 150

    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = 600,
                delayMillis = delayMillis,
                easing = remember { x(2) }
            ),
            initialAlpha = 0f
        ) + scaleIn(
            animationSpec = tween(
                durationMillis = 1200,
                delayMillis = delayMillis,
                easing = remember { x(5) }
            ),
            initialScale = 0.96f,
            transformOrigin = TransformOrigin(0f, 0f)
        ),
        label = "FadeInAnimation"
    ) {
        content()
    }
}

/**
 * Utility to disable interactions while keeping visual content.
 */
fun Modifier.disableInteraction(): Modifier {
    return this.composed(
        factory = PressAnimationModifier(isEnabled = false)
    )
}

/**
 * Applies a repeating shimmer effect.
 *
 * @param highlightColor Color of the shimmer
 * @param durationMillis Duration of one shimmer cycle in milliseconds
 * @param angle Angle of the shimmer in degrees
 * @param waitBeforeRepeatDurationMillis Pause between two cycles in milliseconds
 */
fun Modifier.shimmer(
    highlightColor: Long,
    reverse: Boolean = false,
    initialOffset: Float = -150f,
    targetOffset: Float = 300f,
    durationMillis: Int = 400,
    angle: Float = 270f,
    waitBeforeRepeatDurationMillis: Int = 2000,
    staggerDelay: Int = 500
): Modifier {
    // With the defaults, one 400ms sweep runs from offset -150 to 300 at 270 degrees. It then
    // pauses 2000ms before the next cycle.
    return this.composed(
        factory = ShimmerModifier(
            reverse = reverse,
            initialOffset = initialOffset,
            waitBeforeRepeatDurationMillis = waitBeforeRepeatDurationMillis,
            duration = durationMillis,
            targetOffset = targetOffset,
            staggerDelay = staggerDelay,
            angle = angle,
            highlightColor = highlightColor
        )
    )
}
