/*
 * Registers the hidden password field preview with the Showkase component browser, under the Input
 * group and the Password Field component.
 */
package com.misano.epsy.core.ui.designsystem.input

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Listed as the Hidden style of Password Field; shares the group and component name with its
 * siblings so the browser groups them together.
 */
val PasswordHiddenPreviewInputPasswordFieldHidden: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.misano.epsy.core.ui.designsystem.input_PasswordHiddenPreview_null_Input_PasswordField_0_Hidden",
    group = "Input",
    componentName = "Password Field",
    componentKDoc = "",
    component = { PasswordHiddenPreview() },
    styleName = "Hidden",
    isDefaultStyle = false,
)
