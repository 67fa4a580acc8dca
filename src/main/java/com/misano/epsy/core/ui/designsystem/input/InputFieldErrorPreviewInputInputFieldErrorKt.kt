/*
 * Registers the error-state input field preview with the Showkase component browser, under the
 * Input group and the Input Field component.
 */
package com.misano.epsy.core.ui.designsystem.input

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Non-default, so the browser lists it as the Error style of Input Field; the lambda defers
 * calling the preview until it is shown.
 */
val InputFieldErrorPreviewInputInputFieldError: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.misano.epsy.core.ui.designsystem.input_InputFieldErrorPreview_null_Input_InputField_0_Error",
    group = "Input",
    componentName = "Input Field",
    componentKDoc = "",
    component = { InputFieldErrorPreview() },
    styleName = "Error",
    isDefaultStyle = false,
)
