/*
 * Loads the given media source into the player and then prepares it, so the source is set before
 * preparation starts.
 */
package com.misano.feature.logging.seizure.ui.component

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource

fun prepareVideoPlayer(exoPlayer: ExoPlayer, videoSource: MediaSource) {
    exoPlayer.setMediaSource(videoSource)
    exoPlayer.prepare()
}
