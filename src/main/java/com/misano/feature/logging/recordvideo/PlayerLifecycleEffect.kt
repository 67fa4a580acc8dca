/*
 * Runs inside a DisposableEffect scope. It attaches a PlayerPauseObserver for the player to the
 * owner's lifecycle. It returns an onDispose result that detaches that observer and calls dispose
 * on a PlayerDisposable for the same player.
 */
package com.misano.feature.logging.recordvideo

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

class PlayerLifecycleEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val player: ExoPlayer,
    private val kind: Int
) : (DisposableEffectScope) -> Any {
    override fun invoke(scope: DisposableEffectScope): Any {
        // kind 0 maps to 0, and every other value, for example 3, maps to 1.
        val observerKind = if (kind == 0) 0 else 1
        val playerPauseObserver = PlayerPauseObserver(player, observerKind)
        lifecycleOwner.lifecycle.addObserver(playerPauseObserver)

        // The PlayerDisposable is created now, but dispose runs only inside onDispose.
        val playerDisposable = PlayerDisposable(player, observerKind)
        return scope.onDispose {
            lifecycleOwner.lifecycle.removeObserver(playerPauseObserver)
            playerDisposable.dispose()
        }
    }
}
