package com.misano.feature.logging.recordvideo;

import androidx.compose.runtime.I_2;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.x;

public final class PlayerDisposable implements I_2 {
    public final int mode;
    public final ExoPlayer player;

    public PlayerDisposable(ExoPlayer player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final void dispose() {
        // j0 runs once whichever mode is set. The player must be an x, or the cast throws.
        switch (mode) {
            case 0:
                ((x) player).j0();
                break;
            default:
                ((x) player).j0();
                break;
        }
    }
}
