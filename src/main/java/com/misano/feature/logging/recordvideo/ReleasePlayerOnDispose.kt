/*
 * Builds the dispose result for a DisposableEffect, so the player is released when the effect
 * leaves composition.
 */
package com.misano.feature.logging.recordvideo

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

fun ReleasePlayerOnDispose(exoPlayer: ExoPlayer) = object : DisposableEffectResult {
    override fun dispose() {
        exoPlayer.release()
    }
}
