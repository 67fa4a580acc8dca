/*
 * Registers TertiaryButtonPreview in the Showkase browser as the default style of the Tertiary
 * Button.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * true marks this as the default style, while the Big and On-Dark entries pass false.
 */
public val TertiaryButtonPreviewButtonTertiaryButtonDefaultStyle: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
      "com.misano.epsy.core.ui.designsystem.buttons_TertiaryButtonPreview_null_Button_TertiaryButton_0_DefaultStyle",
      "Button",
      "Tertiary Button",
      "",
      { TertiaryButtonPreview() },
      "Default Style",
      true,
    )
