package com.skydoves.balloon

import kotlin.jvm.internal.FunctionAdapter

internal class OnBalloonDismissListenerAdapter(
  val function: Function0<Unit>,
) : OnBalloonDismissListener, FunctionAdapter {
  override fun onBalloonDismiss() {
    this.function()
  }

  /**
   * Equal to any OnBalloonDismissListener that is also a FunctionAdapter wrapping the same function.
   */
  override fun equals(other: Any?): Boolean =
    other is OnBalloonDismissListener && other is FunctionAdapter && this.function == other.functionDelegate

  override fun getFunctionDelegate(): Function<*> = this.function

  /**
   * Hashes the wrapped function so equal wrappers hash alike.
   */
  override fun hashCode(): Int = this.function.hashCode()
}
