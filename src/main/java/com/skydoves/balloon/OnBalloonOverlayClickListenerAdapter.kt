package com.skydoves.balloon

import kotlin.jvm.internal.FunctionAdapter

internal class OnBalloonOverlayClickListenerAdapter(
  val function: Function0<Unit>,
) : OnBalloonOverlayClickListener, FunctionAdapter {
  override fun onBalloonOverlayClick() {
    this.function()
  }

  /**
   * Equal to any OnBalloonOverlayClickListener that is also a FunctionAdapter wrapping the same function.
   */
  override fun equals(other: Any?): Boolean =
    other is OnBalloonOverlayClickListener && other is FunctionAdapter && this.function == other.functionDelegate

  override fun getFunctionDelegate(): Function<*> = this.function

  /**
   * Hashes the wrapped function so equal wrappers hash alike.
   */
  override fun hashCode(): Int = this.function.hashCode()
}
