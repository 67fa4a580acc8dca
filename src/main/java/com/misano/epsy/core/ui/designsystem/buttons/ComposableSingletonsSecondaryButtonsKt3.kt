/*
 * Composable lambda that draws an Alert-type SecondaryButton labeled "Secondary alert" whose click
 * does nothing.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable

internal val ComposableSingletonsSecondaryButtonsKt3: @Composable () -> Unit = {
    SecondaryButton(text = "Secondary alert", onClick = { }, secondaryButtonType = SecondaryButtonType.Alert)
}
