/*
 * Exposes the end-icon secondary button preview both as a bare composable lambda and as a Showkase
 * browser component entry.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val secondaryButtonEndIconPreviewComposable: @Composable () -> Unit = {
    SecondaryButtonEndIconPreview()
}

public val SecondaryButtonEndIconPreviewButtonSecondaryButtonEndIcon: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
      "com.misano.epsy.core.ui.designsystem.buttons_SecondaryButtonEndIconPreview_null_Button_SecondaryButton_0_EndIcon",
      "Button",
      "Secondary Button",
      "",
      { SecondaryButtonEndIconPreview() },
      "End Icon",
      false,
    )
