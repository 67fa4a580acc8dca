/*
 * Returned from a DisposableEffect so the player is released once that effect leaves composition
 * or restarts.
 */
package com.misano.feature.logging.seizure

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class ReleasePlayerOnDispose(private val exoPlayer: ExoPlayer) : DisposableEffectResult {
    override fun dispose() {
        exoPlayer.release()
    }
}
