/*
 * Registers the validated password field preview with the Showkase component browser, under the
 * Input group and the Password Field component.
 */
package com.misano.epsy.core.ui.designsystem.input

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Non-default entry shown as the Validated style; its key differs from the other Password Field
 * keys only in the final segment.
 */
val PasswordValidatedPreviewInputPasswordFieldValidated: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.misano.epsy.core.ui.designsystem.input_PasswordValidatedPreview_null_Input_PasswordField_0_Validated",
    group = "Input",
    componentName = "Password Field",
    componentKDoc = "",
    component = { PasswordValidatedPreview() },
    styleName = "Validated",
    isDefaultStyle = false,
)
