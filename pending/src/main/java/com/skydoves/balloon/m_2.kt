package com.skydoves.balloon

import kotlin.jvm.internal.FunctionAdapter

internal class m_2(
  val function: Function1<String, Unit>,
) : v, FunctionAdapter {
  /**
   * Equal to any v that is also a FunctionAdapter wrapping the same function.
   */
  override fun equals(other: Any?): Boolean =
    other is v && other is FunctionAdapter && this.function == other.functionDelegate

  override fun getFunctionDelegate(): Function<*> = this.function

  /**
   * Hashes the wrapped function so equal wrappers hash alike.
   */
  override fun hashCode(): Int = this.function.hashCode()
}
