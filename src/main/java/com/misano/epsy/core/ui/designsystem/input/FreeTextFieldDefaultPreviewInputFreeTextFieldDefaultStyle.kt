/*
 * Registers FreeTextFieldDefaultPreview as the default style of the Free Text Field component,
 * grouped under Input, in the Showkase browser.
 */
package com.misano.epsy.core.ui.designsystem.input

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * componentKey names the package and preview function and must differ from other entries' keys.
 */
public val FreeTextFieldDefaultPreviewInputFreeTextFieldDefaultStyle: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        componentKey =
        "com.misano.epsy.core.ui.designsystem.input_FreeTextFieldDefaultPreview_null_Input_FreeTextField_0_DefaultStyle",
        group = "Input",
        componentName = "Free Text Field",
        componentKDoc = "",
        component =
        { FreeTextFieldDefaultPreview() },
        styleName = "Default Style",
        isDefaultStyle = true
    )
