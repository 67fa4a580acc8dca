/*
 * Registers TooltipMoreTextPreview with the Showkase browser under the Tooltip group as its "More
 * text" style.
 */
package com.misano.epsy.core.ui.designsystem.tooltips

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The final false marks this as a non-default style of the group.
 */
public val TooltipMoreTextPreviewTooltipTooltipMoretext: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent("com.misano.epsy.core.ui.designsystem.tooltips_TooltipMoreTextPreview_null_Tooltip_Tooltip_0_Moretext",
        "Tooltip",
        "Tooltip", "",
        @Composable { TooltipMoreTextPreview() },
        "More text",
        false)
