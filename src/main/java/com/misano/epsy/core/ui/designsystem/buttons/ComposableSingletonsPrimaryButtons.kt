/*
 * Renders one preview that stacks every primary button variant shown here in a column: standard
 * and big sizes, the default, Alert, Logging and OnDark types, and the disabled and loading
 * states. Every click handler does nothing.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview

/**
 * A shared no-op click handler used only by the big OnDark preview, while the other buttons take
 * inline empty lambdas.
 */
private val primaryOnDarkBigClick: () -> Unit = {}

// ---------------------------------------------

@Preview
@Composable
private fun PrimaryButtonsPreview() {
    // Centering lines up buttons of different widths on one vertical axis.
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
            buttonType = PrimaryButtonType.Alert,
        )
        PrimaryButton(
            text = "Logging button",
            onClick = { },
            buttonType = PrimaryButtonType.Logging,
        )
        PrimaryButton(
            text = "Primary On-Dark",
            onClick = {},
            buttonType = PrimaryButtonType.OnDark,
        )
        PrimaryButtonBig(
            text = "Logging button",
            onClick = { },
            buttonType = PrimaryButtonType.Logging,
        )
        PrimaryButtonBig(
            text = "Primary button",
            onClick = {},
        )
        PrimaryButtonBig(
            text = "Primary On-Dark",
            onClick = primaryOnDarkBigClick,
            buttonType = PrimaryButtonType.OnDark,
        )
        // Passing enabled as false shows the disabled state.
        PrimaryButtonBig(
            text = "Disabled primary",
            onClick = { },
            enabled = false,
        )
        // Turning on the loading indicator shows the loading state.
        PrimaryButtonBig(
            text = "Loading primary",
            onClick = { },
            showLoadingIndicator = true,
        )
    }
}
