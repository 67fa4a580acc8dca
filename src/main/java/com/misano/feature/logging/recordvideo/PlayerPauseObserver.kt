/*
 * Lifecycle observer that pauses its ExoPlayer; onStop is the only callback overridden, and both
 * kind branches call pause.
 */
package com.misano.feature.logging.recordvideo

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

class PlayerPauseObserver(private val player: ExoPlayer, private val kind: Int) : DefaultLifecycleObserver {
    // Pauses the player when the owner stops.
    override fun onStop(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                player.pause()
            }
            else -> {
                player.pause()
            }
        }
    }
}
