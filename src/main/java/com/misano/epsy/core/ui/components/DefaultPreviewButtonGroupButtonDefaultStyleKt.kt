/*
 * Registers DefaultPreview with the Showkase browser as the Group Button component in group
 * Button, in its default style.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The browser calls DefaultPreview through the component lambda whenever it renders this entry.
 */
public val DefaultPreviewButtonGroupButtonDefaultStyle: ShowkaseBrowserComponent = ShowkaseBrowserComponent(componentKey = "com.misano.epsy.core.ui.components_DefaultPreview_null_Button_GroupButton_0_DefaultStyle", group = "Button", componentName = "Group Button", componentKDoc = "", component = @Composable { DefaultPreview() }, styleName = "Default Style", isDefaultStyle = true)
