/*
 * Renders one PrimaryButtonBig labelled "Primary button label" in the Default button type, with a
 * click handler that does nothing.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPrimaryButtonsKt14 {
  @Composable
  fun invoke() {
    PrimaryButtonBig(
      text = "Primary button label",
      onClick = ComposableSingletonsPrimaryButtonsKt14_1,
      buttonType = PrimaryButtonType.Default
    )
  }
}
