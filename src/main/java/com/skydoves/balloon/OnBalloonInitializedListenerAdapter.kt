package com.skydoves.balloon

import android.view.View

import kotlin.jvm.internal.FunctionAdapter

internal class OnBalloonInitializedListenerAdapter(
  val function: Function1<View, Unit>,
) : OnBalloonInitializedListener, FunctionAdapter {
  override fun onBalloonInitialized(contentView: View) {
    this.function(contentView)
  }

  /**
   * Equality depends only on the wrapped function, so any OnBalloonInitializedListener adapter around it matches.
   */
  override fun equals(other: Any?): Boolean =
    other is OnBalloonInitializedListener && other is FunctionAdapter && this.function == other.functionDelegate

  override fun getFunctionDelegate(): Function<*> = this.function

  /**
   * Hashes the wrapped function, keeping hashCode consistent with equals.
   */
  override fun hashCode(): Int = this.function.hashCode()
}
