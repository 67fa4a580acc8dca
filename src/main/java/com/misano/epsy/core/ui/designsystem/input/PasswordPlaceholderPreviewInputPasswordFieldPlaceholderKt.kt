/*
 * Registers the placeholder password field preview with the Showkase component browser, under the
 * Input group and the Password Field component.
 */
package com.misano.epsy.core.ui.designsystem.input

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Listed as the Placeholder style of Password Field; componentKDoc is empty, so the browser has no
 * documentation text for this entry.
 */
val PasswordPlaceholderPreviewInputPasswordFieldPlaceholder: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.misano.epsy.core.ui.designsystem.input_PasswordPlaceholderPreview_null_Input_PasswordField_0_Placeholder",
    group = "Input",
    componentName = "Password Field",
    componentKDoc = "",
    component = { PasswordPlaceholderPreview() },
    styleName = "Placeholder",
    isDefaultStyle = false,
)
