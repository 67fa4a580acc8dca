/*
 * Registers the selected multi-select chip preview as a non-default Showkase style named Selected.
 */
package com.misano.epsy.core.ui.designsystem.chips

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * When the browser renders this entry, the component lambda calls MultiSelectChipSelectedPreview.
 * isDefaultStyle stays false so the Default Style entry keeps that role.
 */
internal val MultiSelectChipSelectedPreviewChipMultiSelectChipSelected = ShowkaseBrowserComponent(
  componentKey = """com.misano.epsy.core.ui.designsystem.chips_MultiSelectChipSelectedPreview_null_Chip_MultiSelectChip_0_Selected""",
  group = """Chip""",
  componentName = """Multi Select Chip""",
  componentKDoc = """""",
  component = @Composable { MultiSelectChipSelectedPreview() },
  styleName = "Selected",
  isDefaultStyle = false,
)
