/*
 * Registers TertiaryButtonOnDarkPreview in the Showkase browser as the On-Dark style of the
 * Tertiary Button.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Both the key and the style name keep the hyphenated form On-Dark, and false marks this style as
 * not the default.
 */
public val TertiaryButtonOnDarkPreviewButtonTertiaryButtonOnDark: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
      "com.misano.epsy.core.ui.designsystem.buttons_TertiaryButtonOnDarkPreview_null_Button_TertiaryButton_0_On-Dark",
      "Button",
      "Tertiary Button",
      "",
      { TertiaryButtonOnDarkPreview() },
      "On-Dark",
      false,
    )
