/*
 * Renders a grouped ProfileListItem whose platform is ImageData.Image, with a click handler that
 * does nothing.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.runtime.Composable

internal object ProfileListItemLambda3 {
    @Composable
    operator fun invoke() {
        // It uses the same text as the other profile items, so only platform and grouping vary.
        ProfileListItem(
            title = "Personal",
            description = "Manage your personal profile",
            onClick = {},
            platform = ImageData.Image,
            treatAsGrouped = true
        )
    }
}
