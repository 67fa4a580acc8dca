/*
 * Registers the validated input field preview with the Showkase component browser, under the Input
 * group and the Input Field component.
 */
package com.misano.epsy.core.ui.designsystem.input

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Listed as the Validated style of Input Field; componentKDoc is empty, so the browser has no
 * documentation text for this entry.
 */
val InputFieldValidatedPreviewInputInputFieldValidated: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.misano.epsy.core.ui.designsystem.input_InputFieldValidatedPreview_null_Input_InputField_0_Validated",
    group = "Input",
    componentName = "Input Field",
    componentKDoc = "",
    component = { InputFieldValidatedPreview() },
    styleName = "Validated",
    isDefaultStyle = false,
)
