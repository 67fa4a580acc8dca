/*
 * Renders an ungrouped ProfileListItem whose platform is ImageData.Text holding "P".
 */
package com.misano.epsy.core.ui.components

import androidx.compose.runtime.Composable

internal object ProfileListItemLambda4 {
    @Composable
    operator fun invoke() {
        // This pairs a text platform with treatAsGrouped false, unlike the grouped image item.
        ProfileListItem(
            title = "Personal",
            description = "Manage your personal profile",
            onClick = {},
            platform = ImageData.Text("P"),
            treatAsGrouped = false
        )
    }
}
