/*
 * Registers the disabled password field preview with the Showkase component browser, under the
 * Input group and the Password Field component.
 */
package com.misano.epsy.core.ui.designsystem.input

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Listed as the Disabled style of Password Field; the key's final segment keeps it distinct from
 * the other Password Field entries.
 */
val PasswordDisabledPreviewInputPasswordFieldDisabled: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.misano.epsy.core.ui.designsystem.input_PasswordDisabledPreview_null_Input_PasswordField_0_Disabled",
    group = "Input",
    componentName = "Password Field",
    componentKDoc = "",
    component = { PasswordDisabledPreview() },
    styleName = "Disabled",
    isDefaultStyle = false,
)
