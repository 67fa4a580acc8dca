package com.skydoves.balloon

import android.view.View

import kotlin.jvm.internal.FunctionAdapter

internal class OnBalloonClickListenerAdapter(
  val function: Function1<View, Unit>,
) : OnBalloonClickListener, FunctionAdapter {
  override fun onBalloonClick(view: View) {
    this.function(view)
  }

  /**
   * Equal to any OnBalloonClickListener that is also a FunctionAdapter wrapping the same function.
   */
  override fun equals(other: Any?): Boolean =
    other is OnBalloonClickListener && other is FunctionAdapter && this.function == other.functionDelegate

  override fun getFunctionDelegate(): Function<*> = this.function

  /**
   * Hashes the wrapped function so equal wrappers hash alike.
   */
  override fun hashCode(): Int = this.function.hashCode()
}
