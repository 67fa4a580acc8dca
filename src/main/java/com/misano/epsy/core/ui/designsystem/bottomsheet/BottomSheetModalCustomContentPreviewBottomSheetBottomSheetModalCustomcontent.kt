package com.misano.epsy.core.ui.designsystem.bottomsheet

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase browser entry for the [BottomSheetModal] preview with custom content.
 */
public val BottomSheetModalCustomContentPreviewBottomSheetBottomSheetModalCustomcontent:
    ShowkaseBrowserComponent = ShowkaseBrowserComponent(
        "com.misano.epsy.core.ui.designsystem.bottomsheet_BottomSheetModalCustomContentPreview_null_BottomSheet_BottomSheetModal_0_Customcontent",
        "BottomSheet",
         "Bottom Sheet Modal",
         "",
         @Composable { BottomSheetModalCustomContentPreview() },
     "Custom content",
     false,
     )
