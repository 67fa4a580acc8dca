/*
 * Registers the multi-select chip preview with an image as a non-default Showkase style named With
 * image.
 */
package com.misano.epsy.core.ui.designsystem.chips

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * It shares the Chip group and the Multi Select Chip component name with its sibling entries, so
 * it appears as another style of that same component.
 */
internal val MultiSelectChipImagePreviewChipMultiSelectChipWithimage = ShowkaseBrowserComponent(
  componentKey = """com.misano.epsy.core.ui.designsystem.chips_MultiSelectChipImagePreview_null_Chip_MultiSelectChip_0_Withimage""",
  group = """Chip""",
  componentName = """Multi Select Chip""",
  componentKDoc = """""",
  component = @Composable { MultiSelectChipImagePreview() },
  styleName = "With image",
  isDefaultStyle = false,
)
