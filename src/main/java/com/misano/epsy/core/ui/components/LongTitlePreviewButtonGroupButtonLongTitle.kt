/*
 * Registers a "Long Title" style of the Group Button component with the Showkase browser, which
 * renders LongTitlePreview for it.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Because isDefaultStyle is false, this entry is listed as a non-default style of Group Button.
 */
val LongTitlePreviewButtonGroupButtonLongTitle: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.misano.epsy.core.ui.components_LongTitlePreview_null_Button_GroupButton_0_LongTitle",
    group = "Button",
    componentName = "Group Button",
    componentKDoc = "",
    component = @Composable { LongTitlePreview() },
    styleName = "Long Title",
    isDefaultStyle = false
)
