/*
 * Turns a switch change into a settings event by sending onChange the negation of the enabled
 * value captured at construction. The value argument is never read.
 */
package com.misano.feature.settings.settings.ui;

import kotlin.Unit;

public final class ToggleHandler implements kotlin.jvm.functions.Function1 {
   public final int variant;
   public final kotlin.jvm.functions.Function1 onChange;
   public final boolean enabled;

   public ToggleHandler(int variant, kotlin.jvm.functions.Function1 onChange, boolean enabled) {
      this.variant = variant;
      this.onChange = onChange;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object value) {
      // Variant 0 sends OptInChanged and every other variant sends BrightColorsChanged. For
      // example, enabled false with variant 1 sends BrightColorsChanged(enabled=true).
      switch(this.variant) {
         case 0: {
            OptInChanged event = new OptInChanged(!this.enabled);
            this.onChange.invoke(event);
            return Unit.INSTANCE;
         }
         default: {
            BrightColorsChanged event = new BrightColorsChanged(!this.enabled);
            this.onChange.invoke(event);
            return Unit.INSTANCE;
         }
      }
   }
}
