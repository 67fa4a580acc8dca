package com.misano.epsy.core.ui.designsystem.input

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * This is the Completed style of Input Field. Its key carries the preview name and the style, so
 * the entry stays distinct.
 */
public val InputFieldCompletedPreviewInputInputFieldCompleted: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        componentKey =
        "com.misano.epsy.core.ui.designsystem.input_InputFieldCompletedPreview_null_Input_InputField_0_Completed",
        group = "Input",
        componentName = "Input Field",
        componentKDoc = "",
        component =
        { InputFieldCompletedPreview() },
        styleName = "Completed",
        isDefaultStyle = false
    )
