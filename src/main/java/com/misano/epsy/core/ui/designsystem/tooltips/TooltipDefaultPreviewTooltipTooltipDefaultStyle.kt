/*
 * Registers TooltipDefaultPreview with the Showkase browser under the Tooltip group as its
 * "Default Style" entry.
 */
package com.misano.epsy.core.ui.designsystem.tooltips

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The final true marks this entry as the default style among the group's components.
 */
public val TooltipDefaultPreviewTooltipTooltipDefaultStyle: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent("com.misano.epsy.core.ui.designsystem.tooltips_TooltipDefaultPreview_null_Tooltip_Tooltip_0_DefaultStyle",
        "Tooltip",
        "Tooltip", "",
        @Composable { TooltipDefaultPreview() },
        "Default Style", true)
