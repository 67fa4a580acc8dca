/*
 * Registers SecondaryButtonPreview in the Showkase browser as the default style of the Secondary
 * Button.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The last argument, true, makes this entry the default style within the Button group's Secondary
 * Button component.
 */
public val SecondaryButtonPreviewButtonSecondaryButtonDefaultStyle: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
      "com.misano.epsy.core.ui.designsystem.buttons_SecondaryButtonPreview_null_Button_SecondaryButton_0_DefaultStyle",
      "Button",
      "Secondary Button",
      "",
      { SecondaryButtonPreview() },
      "Default Style",
      true,
    )
