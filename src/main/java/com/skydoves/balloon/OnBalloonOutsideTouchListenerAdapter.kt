/*
 * Wraps a two-argument Kotlin function as an OnBalloonOutsideTouchListener and forwards the view
 * and MotionEvent of each outside touch to it.
 */
package com.skydoves.balloon

import android.view.MotionEvent
import android.view.View

import kotlin.jvm.internal.FunctionAdapter

internal class OnBalloonOutsideTouchListenerAdapter(
  val function: Function2<View, MotionEvent, Unit>,
) : OnBalloonOutsideTouchListener, FunctionAdapter {
  override fun onBalloonOutsideTouch(view: View, event: MotionEvent) {
    this.function(view, event)
  }

  /**
   * Equality depends only on the wrapped function, so any OnBalloonOutsideTouchListener adapter around it matches.
   */
  override fun equals(other: Any?): Boolean =
    other is OnBalloonOutsideTouchListener && other is FunctionAdapter && this.function == other.functionDelegate

  /**
   * equals reads this value from the other adapter and compares it with the wrapped function.
   */
  override fun getFunctionDelegate(): Function<*> = this.function

  /**
   * Hashes only the function, which keeps hashCode consistent with equals.
   */
  override fun hashCode(): Int = this.function.hashCode()
}
