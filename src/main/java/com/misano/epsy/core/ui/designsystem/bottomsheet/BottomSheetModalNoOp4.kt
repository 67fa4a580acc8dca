/*
 * Stateless singleton callback; calling `invoke` has no effect and returns immediately.
 */
package com.misano.epsy.core.ui.designsystem.bottomsheet

internal object BottomSheetModalNoOp4 : () -> Unit {
  override fun invoke() {}
}
