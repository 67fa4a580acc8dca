/*
 * Registers the ProfileListItemWithTextImagePreview composable in the Showkase browser as the
 * "With text image" style of the "Profile List Item" entry.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The componentKey ends in the style name with its spaces removed and its later words lowercased,
 * so it stays distinct from the sibling Profile List Item keys.
 */
public val ProfileListItemWithTextImagePreviewOtherProfileListItemWithtextimage: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        group = "Other",
        componentName = "Profile List Item",
        componentKDoc = "",
        componentKey = "com.misano.epsy.core.ui.components_ProfileListItemWithTextImagePreview_null_Other_ProfileListItem_0_Withtextimage",
        component = @Composable { ProfileListItemWithTextImagePreview() },
        styleName = "With text image",
        isDefaultStyle = false)
