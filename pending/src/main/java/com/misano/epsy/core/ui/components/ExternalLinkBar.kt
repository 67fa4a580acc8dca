/*
 * Shows ExternalLinkBar with the support drawable and a fixed "Contact App Support" description,
 * drawn inside EPSYPreviewSurface.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.misano.epsy.core.ui.R

@Composable
@Preview(showBackground = true)
fun ExternalLinkBarPreview() = EPSYPreviewSurface {
    ExternalLinkBar(
        iconRes = R.drawable.ic_support,
        description = "Contact App Support",
    )
}
