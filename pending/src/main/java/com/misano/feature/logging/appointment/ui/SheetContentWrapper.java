/*
 * Stores the sheet state, dismiss callback and changed flags of one sheet composable call so the
 * call can be repeated. invoke takes the Composer from its first argument and ignores the Int. It
 * then calls ModalBottomSheetContainer when classId is 0 and InfoBottomSheet for any other value.
 * Both calls get the stored flags with bit 0x1 set through updateChangedFlags.
 */
package com.misano.feature.logging.appointment.ui;

import androidx.compose.material3.D2_2;

import kotlin.Unit;

import app.ui.sheet.SheetComposables;

public final class SheetContentWrapper implements kotlin.jvm.functions.Function2 {
  public final kotlin.jvm.functions.Function0 $onDismiss;
  
  public final D2_2 $sheetState;
  
  public final int $$changed;
  
  /**
   * Chooses which of the two sheet composables invoke calls; it is fixed per instance.
   */
  public final int classId;
  
  public SheetContentWrapper(D2_2 sheetState, kotlin.jvm.functions.Function0 onDismiss, int changed, int classId) {
    this.classId = classId;
    this.$sheetState = sheetState;
    this.$onDismiss = onDismiss;
    this.$$changed = changed;
  }
  
  @Override
  public final Object invoke(Object p1, Object p2) {
    androidx.compose.runtime.Composer $composer = 
      (androidx.compose.runtime.Composer)p1;
    ((Integer)p2).intValue();
    switch (classId) {
      // Returning here keeps classId values other than 0 from also reaching the
      // ModalBottomSheetContainer call below.
      default:
        SheetComposables.InfoBottomSheet(this.$sheetState, this.$onDismiss, $composer, 
            androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x1));
        return Unit.INSTANCE;
      case 0:
        break;
    } 
    AppointmentScreensKt.ModalBottomSheetContainer(this.$sheetState, this.$onDismiss, $composer, 
        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x1));
    return Unit.INSTANCE;
  }
}
