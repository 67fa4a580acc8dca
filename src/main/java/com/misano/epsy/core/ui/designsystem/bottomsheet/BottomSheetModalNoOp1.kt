/*
 * Singleton `() -> Unit` object whose `invoke` returns at once and does nothing.
 */
package com.misano.epsy.core.ui.designsystem.bottomsheet

internal object BottomSheetModalNoOp1 : () -> Unit {
  override fun invoke() {}
}
