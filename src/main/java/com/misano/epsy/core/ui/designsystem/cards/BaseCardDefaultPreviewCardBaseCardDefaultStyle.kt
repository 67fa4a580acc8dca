/*
 * Registers BaseCardDefaultPreview with the Showkase component browser as the default style of the
 * Base Card entry in the Card group.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * componentKey joins the package, preview function, group, component and style names with
 * underscores.
 */
public val BaseCardDefaultPreviewCardBaseCardDefaultStyle: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.misano.epsy.core.ui.designsystem.cards_BaseCardDefaultPreview_null_Card_BaseCard_0_DefaultStyle",
    group = "Card",
    componentName = "Base Card",
    componentKDoc = "",
    component = @Composable { BaseCardDefaultPreview() },
    styleName = "Default Style",
    isDefaultStyle = true
)
