/*
 * Registers the leading-icon input field preview with the Showkase component browser, under the
 * Input group and the Input Field component.
 */
package com.misano.epsy.core.ui.designsystem.input

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Shares componentName with the other Input Field entries, so the browser groups them as styles of
 * one component; this one is listed as Leading Icon.
 */
val InputFieldLeadingIconPreviewInputInputFieldLeadingIcon: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.misano.epsy.core.ui.designsystem.input_InputFieldLeadingIconPreview_null_Input_InputField_0_LeadingIcon",
    group = "Input",
    componentName = "Input Field",
    componentKDoc = "",
    component = { InputFieldLeadingIconPreview() },
    styleName = "Leading Icon",
    isDefaultStyle = false,
)
