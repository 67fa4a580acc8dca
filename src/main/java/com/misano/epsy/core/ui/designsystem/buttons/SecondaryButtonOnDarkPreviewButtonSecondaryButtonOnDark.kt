/*
 * Publishes the on-dark secondary button preview as a composable lambda and as a Showkase entry
 * styled On-Dark.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val secondaryButtonOnDarkPreviewComposable: @Composable () -> Unit = {
    SecondaryButtonOnDarkPreview()
}

public val SecondaryButtonOnDarkPreviewButtonSecondaryButtonOnDark: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
      "com.misano.epsy.core.ui.designsystem.buttons_SecondaryButtonOnDarkPreview_null_Button_SecondaryButton_0_On-Dark",
      "Button",
      "Secondary Button",
      "",
      { SecondaryButtonOnDarkPreview() },
      "On-Dark",
      false,
    )
