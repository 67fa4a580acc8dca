/*
 * Flips the full-screen flag on each call and always sets the exit flag to false, whichever way
 * the toggle went.
 */
package com.misano.feature.logging.seizure

import androidx.compose.runtime.MutableState

internal class ToggleFullScreenAction(
    private val isFullScreenState: MutableState<Boolean>,
    private val exitFullScreenState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isFullScreenState.value = !isFullScreenState.value
        exitFullScreenState.value = false
    }
}
