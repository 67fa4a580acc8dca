/*
 * Registers TertiaryButtonBigPreview in the Showkase browser as the Big style of the Tertiary
 * Button.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * false marks this as a style of the Tertiary Button entry that is not the default.
 */
public val TertiaryButtonBigPreviewButtonTertiaryButtonBig: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
      "com.misano.epsy.core.ui.designsystem.buttons_TertiaryButtonBigPreview_null_Button_TertiaryButton_0_Big",
      "Button",
      "Tertiary Button",
      "",
      { TertiaryButtonBigPreview() },
      "Big",
      false,
    )
