/*
 * Renders one PrimaryButton labelled "Loading primary" with showLoadingIndicator set to true and a
 * click handler that does nothing.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPrimaryButtonsKt11 {
  @Composable
  fun invoke() {
    PrimaryButton(
      text = "Loading primary",
      onClick = ComposableSingletonsPrimaryButtonsKt11_1,
      showLoadingIndicator = true
    )
  }
}
