package com.misano.feature.profile.connections

import androidx.compose.runtime.Composable

/**
 * Holds one shared instance of the preview lambda, which the Showkase component references.
 */
internal object ComposableSingletonsConnectionsMissingConnectionsPreviewScreenProfileConnectionsViewNoconnectionsKt {
  // Showkase entry content for the "No connections" preview
  internal val lambda1: @Composable () -> Unit = {
    ConnectionsMissingConnectionsPreview()
  }
}
