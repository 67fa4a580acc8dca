package com.misano.feature.profile.connections

import androidx.compose.runtime.Composable

/**
 * Holds one shared instance of the preview lambda, which the Showkase component references.
 */
internal object ComposableSingletonsConnectionsPreviewScreenProfileConnectionsViewDefaultStyleKt {
  // Showkase entry content for the default style preview
  internal val lambda1: @Composable () -> Unit = {
    ConnectionsPreview()
  }
}
