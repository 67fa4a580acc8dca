/*
 * Singleton function object with an empty `invoke`, so calling it does nothing.
 */
package com.misano.epsy.core.ui.designsystem.bottomsheet

internal object BottomSheetModalNoOp8 : () -> Unit {
  override fun invoke() {}
}
