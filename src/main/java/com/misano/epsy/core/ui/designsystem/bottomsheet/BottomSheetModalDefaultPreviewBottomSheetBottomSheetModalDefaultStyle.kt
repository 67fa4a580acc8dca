package com.misano.epsy.core.ui.designsystem.bottomsheet

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase browser entry for the default style of the [BottomSheetModal] preview.
 */
public val BottomSheetModalDefaultPreviewBottomSheetBottomSheetModalDefaultStyle:
    ShowkaseBrowserComponent = ShowkaseBrowserComponent(
        "com.misano.epsy.core.ui.designsystem.bottomsheet_BottomSheetModalDefaultPreview_null_BottomSheet_BottomSheetModal_0_DefaultStyle",
        "BottomSheet",
         "Bottom Sheet Modal",
         "",
         @Composable { BottomSheetModalDefaultPreview() },
     "Default Style",
     true,
     )
