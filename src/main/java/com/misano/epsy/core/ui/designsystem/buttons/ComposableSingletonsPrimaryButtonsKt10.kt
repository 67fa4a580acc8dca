/*
 * Renders one PrimaryButton labelled "Disabled primary" with enabled set to false and a click
 * handler that does nothing.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPrimaryButtonsKt10 {
  @Composable
  fun invoke() {
    PrimaryButton(
      text = "Disabled primary",
      onClick = ComposableSingletonsPrimaryButtonsKt10_1,
      enabled = false
    )
  }
}
