package com.misano.epsy.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
@Preview(showBackground = false)
fun GroupButtonPreview() = EPSYPreviewSurface(padding = 16.dp) {
    GroupButton("Title", "Body", {})
}

/**
 * Same body with a longer title; LongBodyPreview varies only the body instead.
 */
@Composable
@Preview(showBackground = false)
fun LongTitlePreview() = EPSYPreviewSurface(padding = 16.dp) {
    GroupButton("A long title displayed", "Body", {})
}

@Composable
@Preview(showBackground = false)
fun LongBodyPreview() = EPSYPreviewSurface(padding = 16.dp) {
    GroupButton("Title", "A long body of text", {})
}
