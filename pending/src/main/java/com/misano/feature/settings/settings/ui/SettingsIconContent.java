package com.misano.feature.settings.settings.ui;

import androidx.compose.foundation.layout.E0_2;
import androidx.compose.material3.d1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import app.symptoms.LocalAppColors;
import app.symptoms.ThemeColors;

/**
 * Type 0 draws the icon body and any other type draws the tinted painter body. The two shared
 * instances cover both, and an unknown type falls into the painter branch.
 */
public final class SettingsIconContent implements kotlin.jvm.functions.Function2 {
   public static final SettingsIconContent iconInstance = new SettingsIconContent(0);
   public static final SettingsIconContent painterInstance = new SettingsIconContent(1);
   public final int type;

   public SettingsIconContent(int type) {
      this.type = type;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.type) {
         case 0: {
            Composer composer = (Composer)composerArg;
            ComposerImpl composerImpl;
            // When the low two bits of changed equal 2 and composerImpl.x() holds, only L() runs
            // and nothing is drawn.
            if ((((Number)changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl)composer).x()) {
               composerImpl.L();
            } else {
               androidx.compose.foundation.f_2.c(com.google.android.gms.internal.mlkit_vision_common.G_2.d(2131231243, composer, 0),
                       null, E0_2.m(androidx.compose.ui.n_2.c, 24), null, null, 0.0F, null, composer, 432, 120);
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            ComposerImpl composerImpl;
            if ((((Number)changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl)composer).x()) {
               composerImpl.L();
            } else {
               Painter painter = com.google.android.gms.internal.mlkit_vision_common.G_2.d(2131231024, composer, 0);
               ComposerImpl impl = (ComposerImpl)composer;
               impl.S(960523326);
               // The tint is read from LocalAppColorsState inside the S/p pair, not fixed, so it
               // follows whatever colors that local supplies.
               ThemeColors colors = (ThemeColors)impl.k(LocalAppColors.LocalAppColorsState);
               impl.p(false);
               d1_2.a(painter, null, null, colors.getIconTint(), composer, 48, 4);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
