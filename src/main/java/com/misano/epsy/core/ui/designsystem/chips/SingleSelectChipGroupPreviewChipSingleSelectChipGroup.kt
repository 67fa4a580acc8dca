/*
 * Registers the single-select chip group preview as a non-default Showkase style named Group under
 * Chip.
 */
package com.misano.epsy.core.ui.designsystem.chips

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key's style segment reads Group, matching styleName, and componentName ties this entry to
 * the other Single Select Chip entries.
 */
internal val SingleSelectChipGroupPreviewChipSingleSelectChipGroup = ShowkaseBrowserComponent(
  componentKey = """com.misano.epsy.core.ui.designsystem.chips_SingleSelectChipGroupPreview_null_Chip_SingleSelectChip_0_Group""",
  group = """Chip""",
  componentName = """Single Select Chip""",
  componentKDoc = """""",
  component = @Composable { SingleSelectChipGroupPreview() },
  styleName = "Group",
  isDefaultStyle = false,
)
