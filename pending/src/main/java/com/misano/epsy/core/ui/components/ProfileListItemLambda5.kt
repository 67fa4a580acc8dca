/*
 * Renders an ungrouped ProfileListItem with a name as title, an empty description and no platform.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.runtime.Composable

internal object ProfileListItemLambda5 {
    @Composable
    operator fun invoke() {
        // Only this item passes an empty description string.
        ProfileListItem(
            title = "John Doe",
            description = "",
            onClick = {},
            platform = null,
            treatAsGrouped = false
        )
    }
}
