package com.skydoves.balloon

import kotlin.jvm.internal.FunctionAdapter

internal class n_2(
  val function: Function0<Unit>,
) : w, FunctionAdapter {
  /**
   * Equal to any w that is also a FunctionAdapter wrapping the same function.
   */
  override fun equals(other: Any?): Boolean =
    other is w && other is FunctionAdapter && this.function == other.functionDelegate

  override fun getFunctionDelegate(): Function<*> = this.function

  /**
   * Hashes the wrapped function so equal wrappers hash alike.
   */
  override fun hashCode(): Int = this.function.hashCode()
}
