/*
 * Renders one PrimaryButton labelled "Primary button" in the Default button type, with a click
 * handler that does nothing.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPrimaryButtonsKt1 {
  @Composable
  fun invoke() {
    PrimaryButton(
      text = "Primary button",
      onClick = ComposableSingletonsPrimaryButtonsKt1_1,
      buttonType = PrimaryButtonType.Default
    )
  }
}
