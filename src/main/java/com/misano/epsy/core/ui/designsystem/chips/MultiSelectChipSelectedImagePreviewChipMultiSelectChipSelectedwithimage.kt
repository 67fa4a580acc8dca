/*
 * Registers the selected multi-select chip preview with an image as a Showkase style named
 * Selected with image.
 */
package com.misano.epsy.core.ui.designsystem.chips

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key differs from the other Multi Select Chip keys only in the preview function and style
 * name segments, which keeps each entry distinct.
 */
internal val MultiSelectChipSelectedImagePreviewChipMultiSelectChipSelectedwithimage = ShowkaseBrowserComponent(
  componentKey = """com.misano.epsy.core.ui.designsystem.chips_MultiSelectChipSelectedImagePreview_null_Chip_MultiSelectChip_0_Selectedwithimage""",
  group = """Chip""",
  componentName = """Multi Select Chip""",
  componentKDoc = """""",
  component = @Composable { MultiSelectChipSelectedImagePreview() },
  styleName = "Selected with image",
  isDefaultStyle = false,
)
