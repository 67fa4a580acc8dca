package com.misano.epsy.core.ui.components

import com.misano.epsy.core.ui.theme.EpsyTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * Reuses LongBodyPreview inside EPSYTheme, this time with the background shown.
 */
@Composable
@Preview(name = "Group Button", showBackground = true)
fun LongBodyPreviewButtonGroupButtonLongBody() {
    EpsyTheme {
        LongBodyPreview()
    }
}
