package com.misano.epsy.core.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
@Preview(showBackground = true)
fun DurationPickerPreview() = EPSYPreviewSurface(padding = 20.dp) {
    Column(verticalArrangement = Arrangement.spacedBy(24.dp)) {
        // Two cases: zero hours, and nonzero hours with single-digit minutes. The callback does
        // nothing, so the preview shows only these fixed values.
        DurationPicker(
            hrs = 0,
            mins = 30,
            title = "Length of Media",
            helper = "Include the total length of the media clips used.",
            onDurationChanged = { _, _ -> }
        )

        DurationPicker(
            hrs = 2,
            mins = 5,
            title = "Length",
            helper = "Include the total length",
            onDurationChanged = { _, _ -> }
        )
    }
}
