package com.misano.feature.logging.recordvideo

import androidx.media3.ui.PlayerView

/**
 * Hands each tap on the player's full-screen button to [callback]. The full-screen flag the player
 * passes is not used; the callback decides what to toggle. Both kinds behave the same, like the
 * other kind-switched helpers of this package.
 */
class FullscreenClickListener(
    private val callback: () -> Unit,
    private val kind: Int,
) : PlayerView.FullscreenButtonClickListener {
    override fun onFullscreenButtonClick(isFullScreen: Boolean) {
        when (kind) {
            0 -> callback()
            else -> callback()
        }
    }
}
