/*
 * Gives one shared function object that can be passed wherever a () -> Unit is required.
 */
package com.misano.epsy.core.ui.designsystem.buttons

/**
 * No-op callback.
 */
internal object PrimaryButtonsEmptyLambda : () -> Unit {
  /**
   * Returns Unit at once and touches no state.
   */
  override fun invoke() = Unit
}
