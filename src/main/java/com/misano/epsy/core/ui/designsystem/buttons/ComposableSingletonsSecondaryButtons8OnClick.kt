/*
 * Supplies an empty click handler, so pressing the button has no effect.
 */
package com.misano.epsy.core.ui.designsystem.buttons

internal object ComposableSingletonsSecondaryButtons8OnClick : Function0<Unit> {
  override fun invoke() {
  }
}
