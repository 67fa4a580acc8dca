/*
 * Registers LinesCardDefaultPreview in the Showkase component browser as the default style of the
 * "Lines Card" entry in the Card group.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * isDefaultStyle true marks this style as the entry's default, and its componentKey follows the
 * same package, function, group, component and style pattern.
 */
public val LinesCardDefaultPreviewCardLinesCardDefaultStyle: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        componentKey = "com.misano.epsy.core.ui.designsystem.cards_LinesCardDefaultPreview_null_Card_LinesCard_0_DefaultStyle",
        group = "Card",
        componentName = "Lines Card",
        componentKDoc = "",
        component = @Composable { LinesCardDefaultPreview() },
        styleName = "Default Style",
        isDefaultStyle = true,
    )
