/*
 * Registers the "No connections" preview of Connections View in the Showkase browser under the
 * Screen.Profile group, drawing it through the shared singleton composable.
 */
package com.misano.feature.profile.connections

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The false flag keeps this a secondary style beside the "Default Style" entry.
 */
public val ConnectionsMissingConnectionsPreviewScreenProfileConnectionsViewNoconnections: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    "com.misano.feature.profile.connections_ConnectionsMissingConnectionsPreview_null_Screen.Profile_ConnectionsView_0_Noconnections",
    "Screen.Profile",
    "Connections View",
    "",
    ComposableSingletonsConnectionsMissingConnectionsPreviewScreenProfileConnectionsViewNoconnectionsKt.lambda1,
    "No connections",
    false,
)
