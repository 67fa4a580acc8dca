/*
 * Exposes DurationPickerPreview as a preview named "DurationPicker", wrapping it in EpsyTheme even
 * though that function already applies the theme.
 */
package com.misano.epsy.core.ui.components

import com.misano.epsy.core.ui.theme.EpsyTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview(name = "DurationPicker", showBackground = true)
fun DurationPickerPreviewOtherDurationPickerDefaultStyle() {
    EpsyTheme {
        DurationPickerPreview()
    }
}
