/*
 * Captures every argument of a colors-based button composable so it can be run later through
 * invoke with a Composer. invoke chooses one of two l0_2 entry points by mode and forwards the
 * captured values unchanged, except changed, which has its lowest bit set and is passed through
 * d_2.f0 first.
 */
package app.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.d_2;
import androidx.compose.ui.q_2;

import aws.sdk.kotlin.services.s3.serde.l0_2;

import kotlin.Unit;

import lambdas.Action;
import lambdas.ContentLambda;

public final class ButtonColorsContentLambda implements ContentLambda {
   public final int mode;
   public final String text;
   public final Action contentDescription;
   public final q_2 modifier;
   public final boolean enabled;
   public final boolean loading;
   public final ButtonColors colors;
   public final ButtonIcon variant;
   public final int changed;
   public final int defaults;

   public ButtonColorsContentLambda(String text, Action contentDescription, q_2 modifier, boolean enabled, boolean loading, ButtonColors colors, ButtonIcon variant, int changed, int defaults, int mode) {
      this.mode = mode;
      this.text = text;
      this.contentDescription = contentDescription;
      this.modifier = modifier;
      this.enabled = enabled;
      this.loading = loading;
      this.colors = colors;
      this.variant = variant;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      // Mode 0 calls l0_2.a; every other mode value, not only 1, falls through to l0_2.b.
      switch (this.mode) {
      case 0: {
         Composer composer = (Composer) composerValue;
         // The second argument, changedValue, is never read; the flags come only from the captured
         // changed, with bit 0 forced on before conversion.
         int updatedChanged = d_2.f0(this.changed | 1);
         l0_2.a(this.text, this.contentDescription, this.modifier, this.enabled, this.loading, this.colors, this.variant, composer, updatedChanged, this.defaults);
         // Both branches return Unit.INSTANCE, whichever entry point ran.
         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer) composerValue;
         int updatedChanged = d_2.f0(this.changed | 1);
         l0_2.b(this.text, this.contentDescription, this.modifier, this.enabled, this.loading, this.colors, this.variant, composer, updatedChanged, this.defaults);
         return Unit.INSTANCE;
      }
      }
   }
}
