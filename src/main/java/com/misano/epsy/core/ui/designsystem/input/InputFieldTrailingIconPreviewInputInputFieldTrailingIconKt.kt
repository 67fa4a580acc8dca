/*
 * Registers the trailing-icon input field preview with the Showkase component browser, under the
 * Input group and the Input Field component.
 */
package com.misano.epsy.core.ui.designsystem.input

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Non-default entry shown as the Trailing Icon style; the lambda is only a reference, so the
 * preview composes when the browser displays it.
 */
val InputFieldTrailingIconPreviewInputInputFieldTrailingIcon: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.misano.epsy.core.ui.designsystem.input_InputFieldTrailingIconPreview_null_Input_InputField_0_TrailingIcon",
    group = "Input",
    componentName = "Input Field",
    componentKDoc = "",
    component = { InputFieldTrailingIconPreview() },
    styleName = "Trailing Icon",
    isDefaultStyle = false,
)
