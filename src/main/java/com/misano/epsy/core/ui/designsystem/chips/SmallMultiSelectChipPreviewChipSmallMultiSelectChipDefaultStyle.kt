/*
 * Registers SmallMultiSelectChipPreview as the default style of the "Small Multi Select Chip"
 * entry in the Showkase browser's "Chip" group. The browser renders it by calling that preview.
 */
package com.misano.epsy.core.ui.designsystem.chips

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val SmallMultiSelectChipPreviewChipSmallMultiSelectChipDefaultStyle : ShowkaseBrowserComponent = ShowkaseBrowserComponent(
        componentKey = "com.misano.epsy.core.ui.designsystem.chips_SmallMultiSelectChipPreview_null_Chip_SmallMultiSelectChip_0_DefaultStyle",
        group = "Chip",
        componentName = "Small Multi Select Chip",
        componentKDoc = "",
        component = @Composable { SmallMultiSelectChipPreview() },
        styleName = "Default Style",
        isDefaultStyle = true,
    )
