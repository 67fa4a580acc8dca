/*
 * Registers the default multi-select chip preview as a Showkase browser component in the Chip
 * group.
 */
package com.misano.epsy.core.ui.designsystem.chips

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * This is the only Multi Select Chip entry that sets isDefaultStyle to true. Its key joins the
 * package, preview function, group, component name and style name.
 */
internal val MultiSelectChipDefaultPreviewChipMultiSelectChipDefaultStyle = ShowkaseBrowserComponent(
  componentKey = """com.misano.epsy.core.ui.designsystem.chips_MultiSelectChipDefaultPreview_null_Chip_MultiSelectChip_0_DefaultStyle""",
  group = """Chip""",
  componentName = """Multi Select Chip""",
  componentKDoc = """""",
  component = @Composable { MultiSelectChipDefaultPreview() },
  styleName = "Default Style",
  isDefaultStyle = true,
)
