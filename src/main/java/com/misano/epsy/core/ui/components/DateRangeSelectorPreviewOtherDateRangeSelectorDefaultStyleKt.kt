/*
 * Registers DateRangeSelectorPreview with the Showkase browser as the default style of the Date
 * Range Selector component in group Other.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * isDefaultStyle is true, which pairs this entry with the non-default Long text entry of the same
 * componentName.
 */
public val DateRangeSelectorPreviewOtherDateRangeSelectorDefaultStyle: ShowkaseBrowserComponent = ShowkaseBrowserComponent(componentKey = "com.misano.epsy.core.ui.components_DateRangeSelectorPreview_null_Other_DateRangeSelector_0_DefaultStyle", group = "Other", componentName = "Date Range Selector", componentKDoc = "", component = @Composable { DateRangeSelectorPreview() }, styleName = "Default Style", isDefaultStyle = true)
