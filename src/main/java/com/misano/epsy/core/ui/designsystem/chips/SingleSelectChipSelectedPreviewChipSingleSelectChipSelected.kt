/*
 * Registers the selected single-select chip preview as a Showkase style named Selected in the Chip
 * group.
 */
package com.misano.epsy.core.ui.designsystem.chips

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Both chip families use the style name Selected, but their preview functions and component names
 * differ, which keeps the two keys apart. The lambda renders SingleSelectChipSelectedPreview.
 */
internal val SingleSelectChipSelectedPreviewChipSingleSelectChipSelected =
    ShowkaseBrowserComponent(
        componentKey = """com.misano.epsy.core.ui.designsystem.chips_SingleSelectChipSelectedPreview_null_Chip_SingleSelectChip_0_Selected""",
        group = """Chip""",
        componentName = """Single Select Chip""",
        componentKDoc = """""",
        component = @Composable { SingleSelectChipSelectedPreview() },
        styleName = "Selected",
        isDefaultStyle = false,
    )
