/*
 * Registers the placeholder input field preview with the Showkase component browser, under the
 * Input group and the Input Field component.
 */
package com.misano.epsy.core.ui.designsystem.input

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The componentKey must differ from the other entries' keys; here only its final segment,
 * Placeholder, distinguishes it from the other Input Field keys.
 */
val InputFieldPlaceholderPreviewInputInputFieldPlaceholder: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.misano.epsy.core.ui.designsystem.input_InputFieldPlaceholderPreview_null_Input_InputField_0_Placeholder",
    group = "Input",
    componentName = "Input Field",
    componentKDoc = "",
    component = { InputFieldPlaceholderPreview() },
    styleName = "Placeholder",
    isDefaultStyle = false,
)
