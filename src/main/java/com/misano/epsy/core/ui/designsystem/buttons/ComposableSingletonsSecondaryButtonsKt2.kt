/*
 * Composable lambda that draws SecondaryButtonBig with enabled set to false and an empty click
 * handler.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable

internal val ComposableSingletonsSecondaryButtonsKt2: @Composable () -> Unit = {
    SecondaryButtonBig(text = "Secondary button label", onClick = { }, enabled = false)
}
