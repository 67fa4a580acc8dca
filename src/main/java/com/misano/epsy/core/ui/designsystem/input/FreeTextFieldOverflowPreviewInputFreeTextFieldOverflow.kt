/*
 * Registers the overflow style of the Free Text Field preview with the Showkase browser, under the
 * Input group.
 */
package com.misano.epsy.core.ui.designsystem.input

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Sharing componentName with the other Free Text Field entries makes it a non-default style of
 * that component.
 */
public val FreeTextFieldOverflowPreviewInputFreeTextFieldOverflow: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey =
            "com.misano.epsy.core.ui.designsystem.input_FreeTextFieldOverflowPreview_null_Input_FreeTextField_0_Overflow",
    group = "Input",
    componentName = "Free Text Field",
    componentKDoc = "",
    component =
            { FreeTextFieldOverflowPreview() },
    styleName = "Overflow",
    isDefaultStyle = false
)
