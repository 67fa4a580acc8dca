/*
 * Builds a PlayerView bound to the held ExoPlayer that fills its parent. Fullscreen button clicks
 * are forwarded to fullscreenCallback through a FullscreenClickListener.
 */
package com.misano.feature.logging.recordvideo

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

class PlayerViewFactory(
    private val context: Context,
    private val player: ExoPlayer,
    private val fullscreenCallback: () -> Unit,
    private val kind: Int
) : (Context) -> PlayerView {
    // The view is built with the factory's own context, not the one handed in.
    override fun invoke(hostContext: Context): PlayerView {
        return PlayerView(this.context).apply {
            // The this@PlayerViewFactory qualifier is needed because inside apply a bare player
            // names the PlayerView's own property, which would assign it to itself.
            this.player = this@PlayerViewFactory.player
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // kind 0 passes 0 to the listener; any other value passes 1.
            setFullscreenButtonClickListener(
                FullscreenClickListener(fullscreenCallback, if (kind == 0) 0 else 1)
            )
        }
    }
}
