/*
 * A zero-argument action built from a coroutine scope, a sheet state and a dismiss callback. On
 * invoke it passes the scope and a block built from the sheet state to C_2.D. It then chains a
 * BottomSheetLambda wrapping onDismiss onto the result, so onDismiss is never called directly
 * here.
 */
package com.misano.feature.logging.appointment.ui;

import androidx.compose.material3.D2_2;

import com.misano.epsy.core.ui.designsystem.bottomsheet.BottomSheetLambda;

import kotlin.Unit;
import kotlinx.coroutines.C_2;

public final class ReminderDisabledSheetAction implements kotlin.jvm.functions.Function0 {
  public final kotlin.jvm.functions.Function0 $onDismiss;
  
  /**
   * Scope the sheet block is started in; its lifetime bounds the block.
   */
  public final kotlinx.coroutines.internal.c_2 $scope;
  
  /**
   * Handed to the block on each invoke, not read directly.
   */
  public final D2_2 $sheetState;
  
  public ReminderDisabledSheetAction(kotlinx.coroutines.internal.c_2 scope, D2_2 sheetState, kotlin.jvm.functions.Function0 onDismiss) {
    this.$scope = scope;
    this.$sheetState = sheetState;
    this.$onDismiss = onDismiss;
  }
  
  @Override
  public final Object invoke() {
    // Hide the sheet in the scope, then dismiss once that job completes
    C_2.D(this.$scope, null, null, new ReminderDisabledBottomSheetKt$ReminderDisabledBottomSheet$1$1$1$1$1(this.$sheetState, null), 3).D(new BottomSheetLambda(this.$onDismiss, 4));
    // Returns Unit so Kotlin code can use this object as a () -> Unit click handler.
    return Unit.INSTANCE;
  }
}
