/*
 * Provides a no-argument click handler whose invoke performs no action.
 */
package com.misano.epsy.core.ui.designsystem.buttons

internal object ComposableSingletonsPrimaryButtonsKt10_1 : () -> Unit {
  override fun invoke() {
  }
}
