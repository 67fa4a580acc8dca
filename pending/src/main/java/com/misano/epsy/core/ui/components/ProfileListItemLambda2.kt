/*
 * Renders the same fixed ProfileListItem as ProfileListItemLambda1, but with treatAsGrouped on.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.runtime.Composable

internal object ProfileListItemLambda2 {
    @Composable
    operator fun invoke() {
        // Only the grouping flag differs here, and platform stays null.
        ProfileListItem(
            title = "Personal",
            description = "Manage your personal profile",
            onClick = {},
            platform = null,
            treatAsGrouped = true
        )
    }
}
