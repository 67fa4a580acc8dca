/*
 * Pauses the given ExoPlayer each time the observed lifecycle owner stops. It has no effect until
 * it is added to a lifecycle.
 */
package com.misano.feature.logging.recordvideo

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

class PauseOnStopObserver(private val exoPlayer: ExoPlayer) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        exoPlayer.pause()
    }
}
