/*
 * Registers the default single-select chip preview as the default Showkase style for Single Select
 * Chip.
 */
package com.misano.epsy.core.ui.designsystem.chips

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * This is the only Single Select Chip entry that sets isDefaultStyle to true. The Group and
 * Selected entries are alternate styles of the same component.
 */
internal val SingleSelectChipDefaultPreviewChipSingleSelectChipDefaultStyle = ShowkaseBrowserComponent(
  componentKey = """com.misano.epsy.core.ui.designsystem.chips_SingleSelectChipDefaultPreview_null_Chip_SingleSelectChip_0_DefaultStyle""",
  group = """Chip""",
  componentName = """Single Select Chip""",
  componentKDoc = """""",
  component = @Composable { SingleSelectChipDefaultPreview() },
  styleName = "Default Style",
  isDefaultStyle = true,
)
