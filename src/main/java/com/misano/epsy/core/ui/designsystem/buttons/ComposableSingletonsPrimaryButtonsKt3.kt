/*
 * Renders one PrimaryButtonBig labelled "Logging button" in the Logging button type, with a click
 * handler that does nothing.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPrimaryButtonsKt3 {
  @Composable
  fun invoke() {
    PrimaryButtonBig(
      text = "Logging button",
      onClick = ComposableSingletonsPrimaryButtonsKt3_1,
      buttonType = PrimaryButtonType.Logging
    )
  }
}
