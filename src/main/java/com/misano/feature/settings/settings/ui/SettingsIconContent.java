/*
 * Draws one of two small settings icons as a composable body. Type 0 shows the header image at
 * size 24 through Image. Any other type shows the row icon through ComposeForwarders.icon, tinted
 * from the app colors. Both types run the same skip check on the changed argument before drawing,
 * and the two static instances cover types 0 and 1.
 */
package com.misano.feature.settings.settings.ui;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import com.misano.feature.settings.R;
import kotlin.Unit;
import app.symptoms.LocalAppColors;
import app.symptoms.ThemeColors;
import com.misano.feature.profile.ComposeForwarders;

public final class SettingsIconContent implements kotlin.jvm.functions.Function2 {
   /**
    * ComposableSingletons wraps iconInstance (type 0) and painterInstance (type 1) once each.
    */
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
            // When the low two bits of changed equal 2 and the composer is skipping, only skipToGroupEnd() runs
            // and nothing is drawn.
            if ((((Number)changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl)composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               // Passes null as the content description, so the image carries no accessibility
               // label.
               ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.settings_header_image, composer, 0),
                       null, ComposeForwarders.size(Modifier.Companion, 24), null, null, 0.0F, null, composer, 432, 120);
            }

            return Unit.INSTANCE;
         }
         // Any type other than 0 draws the row icon.
         default: {
            Composer composer = (Composer)composerArg;
            ComposerImpl composerImpl;
            if ((((Number)changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl)composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               Painter painter = PainterResources_androidKt.painterResource(R.drawable.settings_row_icon, composer, 0);
               ComposerImpl impl = (ComposerImpl)composer;
               // The group opened here must be closed by endReplaceGroup before the icon is
               // emitted, which keeps the start and end calls paired.
               impl.startReplaceGroup(960523326);
               // The tint is read from LocalAppColorsState inside the replace group, not fixed, so it
               // follows whatever colors that local supplies.
               ThemeColors colors = impl.consume(LocalAppColors.LocalAppColorsState);
               impl.endReplaceGroup();
               // painter is resolved before the group opens, so only the color read lives inside
               // the group.
               ComposeForwarders.icon(painter, colors.getIconTint(), composer, 0);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
