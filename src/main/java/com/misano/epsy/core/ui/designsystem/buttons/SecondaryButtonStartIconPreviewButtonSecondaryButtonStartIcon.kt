/*
 * Registers SecondaryButtonStartIconPreview in the Showkase browser as the Start Icon style of the
 * Secondary Button.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * It has the same group and component name as the default-style entry, so Showkase lists it as
 * another style, and false marks it as not the default.
 */
public val SecondaryButtonStartIconPreviewButtonSecondaryButtonStartIcon: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
      "com.misano.epsy.core.ui.designsystem.buttons_SecondaryButtonStartIconPreview_null_Button_SecondaryButton_0_StartIcon",
      "Button",
      "Secondary Button",
      "",
      { SecondaryButtonStartIconPreview() },
      "Start Icon",
      false,
    )
