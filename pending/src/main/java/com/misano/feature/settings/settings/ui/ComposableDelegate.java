/*
 * Renders one of three settings sections when the Compose runtime calls it with a composer. The
 * section is chosen by variant, and each receives onEvent along with the flags captured at
 * construction, with the low bit set.
 */
package com.misano.feature.settings.settings.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ComposableDelegate implements kotlin.jvm.functions.Function2 {
   public final int variant;
   public final kotlin.jvm.functions.Function1 onEvent;
   public final int changedFlags;

   /**
    * The constructor takes changed first but stores it in the last field, so callers must pass
    * arguments in the order changed, variant, onEvent.
    */
   public ComposableDelegate(int changed, int variant, kotlin.jvm.functions.Function1 onEvent) {
      this.variant = variant;
      this.onEvent = onEvent;
      this.changedFlags = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      Composer composer = (Composer)composerArg;
      // Re-invokes the section with the updated changed flags.
      switch(variant) {
         case 0: {
            int flags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
            SettingsScreenKt.logoutSection(this.onEvent, composer, flags);
            return Unit.INSTANCE;
         }
         case 1: {
            int flags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
            SettingsScreenKt.helpSection(this.onEvent, composer, flags);
            return Unit.INSTANCE;
         }
         // Any variant other than 0 or 1, negatives included, renders the account actions section.
         default: {
            int flags = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
            SettingsScreenKt.accountActionsSection(this.onEvent, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }
}
