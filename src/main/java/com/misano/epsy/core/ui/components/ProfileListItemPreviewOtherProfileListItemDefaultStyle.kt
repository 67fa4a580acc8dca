/*
 * Registers the ProfileListItemPreview composable in the Showkase browser as the default style of
 * the "Profile List Item" entry in the Other group.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Styles that share this group and componentName list together, and isDefaultStyle true marks this
 * one as their primary.
 */
public val ProfileListItemPreviewOtherProfileListItemDefaultStyle: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        group = "Other",
        componentName = "Profile List Item",
        componentKDoc = "",
        componentKey = "com.misano.epsy.core.ui.components_ProfileListItemPreview_null_Other_ProfileListItem_0_DefaultStyle",
        component = @Composable { ProfileListItemPreview() },
        styleName = "Default Style",
        isDefaultStyle = true)
