/*
 * Passes the stored sheet state and the received argument, cast to Throwable, to one of two
 * clearRememberedSheet functions and returns that function's result. Kind 0 picks the bottom-sheet
 * handler and any other value picks the sharing-sheet handler.
 */
package com.misano.feature.insights.insights.ui;

import kotlin.jvm.functions.Function1;

/**
 * Completion handler that clears the remembered sheet; {@code kind} selects the bottom or sharing sheet.
 */
public final class ThrowableHandler implements Function1 {
   public final int kind;
   public final androidx.compose.runtime.d0_2 sheetState;

   public ThrowableHandler(androidx.compose.runtime.d0_2 sheetState, int kind) {
      this.kind = kind;
      this.sheetState = sheetState;
   }

   @Override
   public final Object invoke(Object throwable) {
      switch (kind) {
         case 0:
            // A null argument passes the cast unchanged.
            return InsightsScreenKt$BottomSheetEventHandler$1$1.clearRememberedSheet(sheetState, (Throwable) throwable);
         default:
            return InsightsScreenKt$SharingInsightsSheetHandler$1$1.clearRememberedSheet(sheetState, (Throwable) throwable);
      }
   }
}
