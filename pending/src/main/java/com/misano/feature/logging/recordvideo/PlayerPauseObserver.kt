package com.misano.feature.logging.recordvideo

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.F_2
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.x

class PlayerPauseObserver(private val player: ExoPlayer, private val kind: Int) : DefaultLifecycleObserver {
    // Pauses the player when the owner stops.
    override fun onStop(owner: F_2) {
        // Both kinds run identical steps.
        when (kind) {
            0 -> {
                val impl = player as x
                impl.w0()
                val playbackState = impl.b0()
                val command = impl.E.c(playbackState, false)
                // If E.c returns -1, the second argument is 2. Any other result gives 1.
                impl.t0(command, if (command == -1) 2 else 1, false)
            }
            else -> {
                val impl = player as x
                impl.w0()
                val playbackState = impl.b0()
                val command = impl.E.c(playbackState, false)
                impl.t0(command, if (command == -1) 2 else 1, false)
            }
        }
    }
}
