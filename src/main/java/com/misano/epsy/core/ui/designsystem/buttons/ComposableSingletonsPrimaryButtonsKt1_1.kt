/*
 * Provides a no-argument click handler whose invoke returns without any effect.
 */
package com.misano.epsy.core.ui.designsystem.buttons

internal object ComposableSingletonsPrimaryButtonsKt1_1 : () -> Unit {
  override fun invoke() {
  }
}
