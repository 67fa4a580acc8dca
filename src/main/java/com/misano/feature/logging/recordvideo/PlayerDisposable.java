/*
 * Releases a captured ExoPlayer when the disposable effect that returned this object is disposed.
 */
package com.misano.feature.logging.recordvideo;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerDisposable implements DisposableEffectResult {
    public final int mode;
    public final ExoPlayer player;

    public PlayerDisposable(ExoPlayer player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final void dispose() {
        // Every mode calls release, so disposal frees the player whatever mode was passed in.
        switch (mode) {
            case 0:
                player.release();
                break;
            default:
                player.release();
                break;
        }
    }
}
