/*
 * Exposes ExternalLinkBarPreview as a preview named "ExternalLinkBar", wrapped in EpsyTheme around
 * its own EPSYPreviewSurface.
 */
package com.misano.epsy.core.ui.components

import com.misano.epsy.core.ui.theme.EpsyTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview(name = "ExternalLinkBar", showBackground = true)
fun ExternalLinkBarPreviewOtherExternalLinkBarDefaultStyle() {
    EpsyTheme {
        ExternalLinkBarPreview()
    }
}
