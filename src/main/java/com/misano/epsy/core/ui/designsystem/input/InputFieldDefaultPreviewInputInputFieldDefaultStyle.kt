package com.misano.epsy.core.ui.designsystem.input

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * This is the default style for Input Field. The Completed, Disabled and Disabled with text
 * entries are set to false.
 */
public val InputFieldDefaultPreviewInputInputFieldDefaultStyle: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        componentKey =
        "com.misano.epsy.core.ui.designsystem.input_InputFieldDefaultPreview_null_Input_InputField_0_DefaultStyle",
        group = "Input",
        componentName = "Input Field",
        componentKDoc = "",
        component =
        { InputFieldDefaultPreview() },
        styleName = "Default Style",
        isDefaultStyle = true
    )
