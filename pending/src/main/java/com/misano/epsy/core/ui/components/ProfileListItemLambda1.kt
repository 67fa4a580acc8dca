/*
 * Renders one ProfileListItem with fixed personal-profile text, no platform and treatAsGrouped
 * off.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.runtime.Composable

internal object ProfileListItemLambda1 {
    @Composable
    operator fun invoke() {
        // The onClick handler is empty, so taps do nothing.
        ProfileListItem(
            title = "Personal",
            description = "Manage your personal profile",
            onClick = {},
            platform = null,
            treatAsGrouped = false
        )
    }
}
