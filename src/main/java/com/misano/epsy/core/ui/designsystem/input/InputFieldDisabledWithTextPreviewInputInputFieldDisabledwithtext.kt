package com.misano.epsy.core.ui.designsystem.input

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The style name keeps its spaces and capitals, while the key suffix drops them, giving
 * Disabledwithtext.
 */
public val InputFieldDisabledWithTextPreviewInputInputFieldDisabledwithtext: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        componentKey =
        "com.misano.epsy.core.ui.designsystem.input_InputFieldDisabledWithTextPreview_null_Input_InputField_0_Disabledwithtext",
        group = "Input",
        componentName = "Input Field",
        componentKDoc = "",
        component =
        { InputFieldDisabledWithTextPreview() },
        styleName = "Disabled with text",
        isDefaultStyle = false
    )
