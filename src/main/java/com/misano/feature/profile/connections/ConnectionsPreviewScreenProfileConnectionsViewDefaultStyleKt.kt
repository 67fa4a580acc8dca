/*
 * Registers the default-style Connections View preview in the Showkase browser, drawing it through
 * the shared singleton composable.
 */
package com.misano.feature.profile.connections

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The true flag makes this the default style among the Connections View previews.
 */
public val ConnectionsPreviewScreenProfileConnectionsViewDefaultStyle: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
  "com.misano.feature.profile.connections_ConnectionsPreview_null_Screen.Profile_ConnectionsView_0_DefaultStyle",
  "Screen.Profile",
  "Connections View",
  "",
  ComposableSingletonsConnectionsPreviewScreenProfileConnectionsViewDefaultStyleKt.lambda1,
  "Default Style",
  true,
)
