/*
 * Renders one PrimaryButton labelled "Primary button" with the filled AccountCircle icon passed as
 * a StartIcon and a click handler that does nothing.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter

internal object ComposableSingletonsPrimaryButtonsKt12 {
  @Composable
  fun invoke() {
    // rememberVectorPainter is itself composable, so the icon painter must be built inside this
    // composable body.
    PrimaryButton(
      text = "Primary button",
      onClick = ComposableSingletonsPrimaryButtonsKt12_1,
      iconType = IconType.StartIcon(rememberVectorPainter(Icons.Default.AccountCircle))
    )
  }
}
