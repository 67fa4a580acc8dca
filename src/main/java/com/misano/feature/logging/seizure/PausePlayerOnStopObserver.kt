/*
 * Pauses the held player each time the observed lifecycle owner stops, so playback does not carry
 * on off screen.
 */
package com.misano.feature.logging.seizure

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

class PausePlayerOnStopObserver(private val exoPlayer: ExoPlayer) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        exoPlayer.pause()
    }
}
