/*
 * Provides a no-argument click handler whose invoke returns without any effect.
 */
package com.misano.epsy.core.ui.designsystem.buttons

internal object ComposableSingletonsPrimaryButtonsKt3_1 : () -> Unit {
  override fun invoke() {
  }
}
