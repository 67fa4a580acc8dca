/*
 * Registers the ProfileListItemWithImagePreview composable in the Showkase browser as the "With
 * image" style of the "Profile List Item" entry.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The shared group and componentName list it with its sibling styles, and isDefaultStyle false
 * keeps it from being the primary.
 */
public val ProfileListItemWithImagePreviewOtherProfileListItemWithimage: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        group = "Other",
        componentName = "Profile List Item",
        componentKDoc = "",
        componentKey = "com.misano.epsy.core.ui.components_ProfileListItemWithImagePreview_null_Other_ProfileListItem_0_Withimage",
        component = @Composable { ProfileListItemWithImagePreview() },
        styleName = "With image",
        isDefaultStyle = false)
