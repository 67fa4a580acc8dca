/*
 * Renders one PrimaryButtonBig labelled "Delete button label" in the Alert button type, with a
 * click handler that does nothing.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPrimaryButtonsKt2 {
  @Composable
  fun invoke() {
    PrimaryButtonBig(
      text = "Delete button label",
      onClick = ComposableSingletonsPrimaryButtonsKt2_1,
      buttonType = PrimaryButtonType.Alert
    )
  }
}
