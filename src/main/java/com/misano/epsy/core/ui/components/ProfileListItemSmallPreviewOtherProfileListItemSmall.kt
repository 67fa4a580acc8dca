/*
 * Registers the ProfileListItemSmallPreview composable in the Showkase browser as the "Small"
 * style of the "Profile List Item" entry.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Matching group and componentName keep it beside the other Profile List Item styles, and
 * isDefaultStyle false makes it secondary.
 */
public val ProfileListItemSmallPreviewOtherProfileListItemSmall: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        group = "Other",
        componentName = "Profile List Item",
        componentKDoc = "",
        componentKey = "com.misano.epsy.core.ui.components_ProfileListItemSmallPreview_null_Other_ProfileListItem_0_Small",
        component = @Composable { ProfileListItemSmallPreview() },
        styleName = "Small",
        isDefaultStyle = false)
