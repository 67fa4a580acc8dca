/*
 * Renders a Material3 Switch showing enabled, using variant 0 for the opt-in toggle and any other
 * variant for bright colors. On each pass it caches a ToggleHandler in the composer's remembered
 * slot, rebuilds it only when onChange or enabled changes, and hands it to the Switch as its
 * change callback. Flipping the switch therefore reaches onChange as an event built by that
 * handler.
 */
package com.misano.feature.settings.settings.ui;

import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;

public final class ToggleContent implements kotlin.jvm.functions.Function2 {
   public final int variant;
   public final boolean enabled;
   public final kotlin.jvm.functions.Function1 onChange;

   /**
    * The parameter order (variant, onChange, enabled) differs from the field order, and both
    * variants read the same fields.
    */
   public ToggleContent(int variant, kotlin.jvm.functions.Function1 onChange, boolean enabled) {
      this.variant = variant;
      this.enabled = enabled;
      this.onChange = onChange;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.variant) {
         case 0: {
            Composer composer = (Composer)composerArg;
            ComposerImpl composerImpl;
            // Skips all work when the low two bits of changed equal 2 and the composer is
            // skipping, which leaves the previous Switch in place.
            if ((((Number)changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl)composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               ComposerImpl impl = (ComposerImpl)composer;
               impl.startReplaceGroup(845414309);
               kotlin.jvm.functions.Function1 onChange = this.onChange;
               boolean changed = impl.changed(onChange);
               boolean enabled = this.enabled;
               // The bitwise | makes both impl.changed calls run on every pass. With ||, the
               // enabled check would be skipped whenever onChange changed.
               boolean invalid = changed | impl.changed(enabled);
               // The handler is remembered until onChange or enabled changes.
               Object handler = impl.rememberedValue();
               // A new handler is built when either input changed or the remembered value equals
               // Composer.Empty. Otherwise the previous one is reused.
               if (invalid || handler == Composer.Companion.getEmpty()) {
                  // Variant 0 builds a handler that emits OptInChanged, so the variant passed here
                  // must match this case.
                  handler = new ToggleHandler(0, onChange, enabled);
                  impl.updateRememberedValue(handler);
               }

               kotlin.jvm.functions.Function1 onCheckedChange = (kotlin.jvm.functions.Function1)handler;
               impl.endReplaceGroup();
               // The Switch gets this.enabled as its checked state. The handler ignores the value
               // the Switch passes and flips enabled instead, so enabled true produces an event
               // carrying false.
               SwitchKt.Switch(this.enabled, onCheckedChange, null, null, false, null, null, impl, 0, 124);
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            ComposerImpl composerImpl;
            if ((((Number)changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl)composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               ComposerImpl impl = (ComposerImpl)composer;
               // Uses its own group key, separate from the one in variant 0.
               impl.startReplaceGroup(1978250192);
               kotlin.jvm.functions.Function1 onChange = this.onChange;
               boolean changed = impl.changed(onChange);
               boolean enabled = this.enabled;
               boolean invalid = changed | impl.changed(enabled);
               Object handler = impl.rememberedValue();
               if (invalid || handler == Composer.Companion.getEmpty()) {
                  // The variant 1 handler emits BrightColorsChanged instead of OptInChanged.
                  handler = new ToggleHandler(1, onChange, enabled);
                  impl.updateRememberedValue(handler);
               }

               kotlin.jvm.functions.Function1 onCheckedChange = (kotlin.jvm.functions.Function1)handler;
               impl.endReplaceGroup();
               SwitchKt.Switch(this.enabled, onCheckedChange, null, null, false, null, null, impl, 0, 124);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
