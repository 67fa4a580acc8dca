/*
 * Registers the populated style of the Free Text Field preview with the Showkase browser, in the
 * Input group.
 */
package com.misano.epsy.core.ui.designsystem.input

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Grouped with the other Free Text Field styles because group and componentName match, and it is
 * not the default style.
 */
public val FreeTextFieldPopulatedPreviewInputFreeTextFieldPopulated: ShowkaseBrowserComponent
        = ShowkaseBrowserComponent(
    componentKey =
            "com.misano.epsy.core.ui.designsystem.input_FreeTextFieldPopulatedPreview_null_Input_FreeTextField_0_Populated",
    group = "Input",
    componentName = "Free Text Field",
    componentKDoc = "",
    component =
            { FreeTextFieldPopulatedPreview() },
    styleName = "Populated",
    isDefaultStyle = false
)
