/*
 * Registers SearchTextFieldPreviewWithText with the Showkase browser under the Input group and the
 * name Search Text Field. It is the Populated style, which is not the default style, and the
 * preview is only composed when the lambda runs.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.runtime.Composable

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

public val SearchTextFieldPreviewWithTextInputSearchTextFieldPopulated: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        componentKey = "com.misano.epsy.core.ui.components_SearchTextFieldPreviewWithText_null_Input_SearchTextField_0_Populated",
        group = "Input",
        componentName = "Search Text Field",
        componentKDoc = "",
        component = @Composable { SearchTextFieldPreviewWithText() },
        styleName = "Populated",
        isDefaultStyle = false,
    )
