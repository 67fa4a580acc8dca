/*
 * Registers DateRangeSelectorLongTextPreview as a Showkase browser entry named Date Range Selector
 * in group Other, in the style Long text.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * isDefaultStyle is false, so this is an extra style beside the Default Style entry that shares
 * the same componentName.
 */
public val DateRangeSelectorLongTextPreviewOtherDateRangeSelectorLongtext: ShowkaseBrowserComponent = ShowkaseBrowserComponent(componentKey = "com.misano.epsy.core.ui.components_DateRangeSelectorLongTextPreview_null_Other_DateRangeSelector_0_Longtext", group = "Other", componentName = "Date Range Selector", componentKDoc = "", component = @Composable { DateRangeSelectorLongTextPreview() }, styleName = "Long text", isDefaultStyle = false)
