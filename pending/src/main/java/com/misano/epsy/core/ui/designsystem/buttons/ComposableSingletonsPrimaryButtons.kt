package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview

/**
 * Shared no-op handler for the big On-Dark button; being top-level, the same instance is passed on
 * every recomposition.
 */
private val primaryOnDarkBigClick: () -> Unit = {}

// ---------------------------------------------

@Preview
@Composable
private fun PrimaryButtonsPreview() {
    // Centers every variant horizontally so their widths can be compared side by side.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PrimaryButton(
            text = "Primary button",
            onClick = {},
        )
        PrimaryButton(
            text = "Delete button",
            onClick = { },
            type = PrimaryButtonType.Alert,
        )
        PrimaryButton(
            text = "Logging button",
            onClick = { },
            type = PrimaryButtonType.Logging,
        )
        PrimaryButton(
            text = "Primary On-Dark",
            onClick = {},
            type = PrimaryButtonType.OnDark,
        )
        PrimaryButtonBig(
            text = "Logging button",
            onClick = { },
            type = PrimaryButtonType.Logging,
        )
        PrimaryButtonBig(
            text = "Primary button",
            onClick = {},
        )
        PrimaryButtonBig(
            text = "Primary On-Dark",
            onClick = primaryOnDarkBigClick,
            type = PrimaryButtonType.OnDark,
        )
        // Disabled and loading states are previewed only on the big variant with the default type.
        PrimaryButtonBig(
            text = "Disabled primary",
            onClick = { },
            enabled = false,
        )
        PrimaryButtonBig(
            text = "Loading primary",
            onClick = { },
            isLoading = true,
        )
    }
}
