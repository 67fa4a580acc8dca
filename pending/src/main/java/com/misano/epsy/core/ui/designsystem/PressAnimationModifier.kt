/*
 * Shrinks an element to 95% of its size while a pointer is held on it and animates it back on
 * release or cancel. The gesture block handles only one transition per run: because pointerInput
 * is keyed on isPressed, flipping the flag restarts the block, which then waits for the opposite
 * event.
 */
package com.misano.epsy.core.ui.designsystem

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.input.pointer.pointerInput

/** Shrinks the element slightly while it is pressed. */
fun Modifier.pressAnimation(enabled: Boolean): Modifier = composed {
    var isPressed by remember { mutableStateOf(false) }
    // Animates between 1 and 0.95, so a 100dp element settles at 95dp while pressed.
    val scale by animateFloatAsState(if (isPressed) 0.95f else 1f)
    this
        .scale(scale)
        .pointerInput(isPressed, enabled) {
            // When disabled, isPressed is cleared, so the element stays at full size.
            if (enabled) {
                awaitPointerEventScope {
                    isPressed = if (isPressed) {
                        // Both a normal up and a cancellation (a null result) end the press.
                        waitForUpOrCancellation()
                        false
                    } else {
                        // Passing false also counts downs that another handler has already
                        // consumed.
                        awaitFirstDown(false)
                        true
                    }
                }
            } else {
                isPressed = false
            }
        }
}
