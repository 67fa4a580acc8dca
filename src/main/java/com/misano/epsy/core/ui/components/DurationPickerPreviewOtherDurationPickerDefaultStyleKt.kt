/*
 * Registers DurationPickerPreview with the Showkase browser as the Duration Picker component in
 * group Other, in its default style.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * This entry is the only style registered here for Duration Picker, and isDefaultStyle marks it as
 * the default.
 */
public val DurationPickerPreviewOtherDurationPickerDefaultStyle: ShowkaseBrowserComponent = ShowkaseBrowserComponent(componentKey = "com.misano.epsy.core.ui.components_DurationPickerPreview_null_Other_DurationPicker_0_DefaultStyle", group = "Other", componentName = "Duration Picker", componentKDoc = "", component = @Composable { DurationPickerPreview() }, styleName = "Default Style", isDefaultStyle = true)
