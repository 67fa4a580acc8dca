/*
 * Registers the ProfileListItemWithFlagPreview composable in the Showkase browser as the "With
 * flag" style of the "Profile List Item" entry.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The componentKey differs from its sibling styles only in the preview function name and style
 * suffix, which keeps each key distinct.
 */
public val ProfileListItemWithFlagPreviewOtherProfileListItemWithflag: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        group = "Other",
        componentName = "Profile List Item",
        componentKDoc = "",
        componentKey = "com.misano.epsy.core.ui.components_ProfileListItemWithFlagPreview_null_Other_ProfileListItem_0_Withflag",
        component = @Composable { ProfileListItemWithFlagPreview() },
        styleName = "With flag",
        isDefaultStyle = false)
