/*
 * Registers the error-state password field preview with the Showkase component browser, under the
 * Input group and the Password Field component.
 */
package com.misano.epsy.core.ui.designsystem.input

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Non-default entry shown as the Error style; the lambda defers calling the preview until the
 * browser displays it.
 */
val PasswordErrorPreviewInputPasswordFieldError: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.misano.epsy.core.ui.designsystem.input_PasswordErrorPreview_null_Input_PasswordField_0_Error",
    group = "Input",
    componentName = "Password Field",
    componentKDoc = "",
    component = { PasswordErrorPreview() },
    styleName = "Error",
    isDefaultStyle = false,
)
