package com.misano.epsy.core.ui.designsystem.input

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * This is the Disabled style for Input Field. It is listed beside the other Input Field entries
 * and is not the default.
 */
public val InputFieldDisabledPreviewInputInputFieldDisabled: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        componentKey =
        "com.misano.epsy.core.ui.designsystem.input_InputFieldDisabledPreview_null_Input_InputField_0_Disabled",
        group = "Input",
        componentName = "Input Field",
        componentKDoc = "",
        component =
        { InputFieldDisabledPreview() },
        styleName = "Disabled",
        isDefaultStyle = false
    )
