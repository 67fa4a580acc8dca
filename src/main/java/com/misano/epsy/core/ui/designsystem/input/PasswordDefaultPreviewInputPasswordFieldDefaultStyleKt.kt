/*
 * Registers the default password field preview with the Showkase component browser, under the
 * Input group and the Password Field component.
 */
package com.misano.epsy.core.ui.designsystem.input

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The only Password Field entry here with isDefaultStyle true, which makes it the component's
 * default style; every other Password Field style sets it false.
 */
val PasswordDefaultPreviewInputPasswordFieldDefaultStyle: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.misano.epsy.core.ui.designsystem.input_PasswordDefaultPreview_null_Input_PasswordField_0_DefaultStyle",
    group = "Input",
    componentName = "Password Field",
    componentKDoc = "",
    component = { PasswordDefaultPreview() },
    styleName = "Default Style",
    isDefaultStyle = true,
)
