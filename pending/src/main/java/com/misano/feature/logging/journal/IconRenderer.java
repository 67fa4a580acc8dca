/*
 * Renders one of two icons as a two-argument composable function. Both branches first test the
 * change flags in the second argument and may skip drawing. Kind 0 draws its icon tinted with
 * iconColor() from ThemeColors and passes a second, resource-based argument to the draw call. Any
 * other kind draws a different icon with a null second argument, an extra modifier and the tint
 * from ThemeDefaults. A shared kind 0 instance is kept in defaultInstance.
 */
package com.misano.feature.logging.journal;

import androidx.compose.material3.d1_2;

import com.google.android.gms.internal.mlkit_vision_common.G_2;
import com.google.android.gms.internal.mlkit_vision_common.I_2;

import app.symptoms.LocalAppColors;
import app.symptoms.ThemeColors;
import app.symptoms.ThemeDefaults;
import kotlin.Unit;

public final class IconRenderer implements kotlin.jvm.functions.Function2 {
    /**
     * Kind 0 singleton, referenced by JournalComposables.lambda so that all users of that lambda
     * share this instance.
     */
    public static final IconRenderer defaultInstance = new IconRenderer(0);

    /**
     * Value 0 renders the icon colored from ThemeColors; any other value renders the one tinted
     * from ThemeDefaults.
     */
    public final int kind;

    public IconRenderer(int kind) {
        this.kind = kind;
    }

    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
                androidx.compose.runtime.p_2 skippingComposer;
                // Skip when nothing changed and the composer can skip this group
                if ((((Number) object2).intValue() & 3) == 2 && (skippingComposer = (androidx.compose.runtime.p_2) composer).x()) {
                    skippingComposer.L();
                } else {
                    androidx.compose.ui.graphics.painter.a_2 painter = G_2.d(2131231206, composer, 0);
                    androidx.compose.runtime.p_2 obj4 = (androidx.compose.runtime.p_2) composer;
                    obj4.S(960523326);
                    ThemeColors colors = (ThemeColors) obj4.k(LocalAppColors.LocalAppColorsState);
                    obj4.p(false);
                    // The color is read as a long on each draw and passed straight to the draw
                    // call as the tint.
                    long l = colors.iconColor();
                    d1_2.a(painter, I_2.c(composer, 2132017186), io.sentry.compose.c_2.a("<anonymous>"), l, composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
                androidx.compose.runtime.p_2 skippingComposer;
                // Same flag test as kind 0: the low two bits must equal 2 and the composer check
                // must pass before drawing is skipped.
                if ((((Number) object2).intValue() & 3) == 2 && (skippingComposer = (androidx.compose.runtime.p_2) composer).x()) {
                    skippingComposer.L();
                } else {
                    androidx.compose.ui.graphics.painter.a_2 painter = G_2.d(2131231370, composer, 0);
                    androidx.compose.ui.n_2 modifier = androidx.compose.ui.n_2.c;
                    // Unlike kind 0, a null second argument is passed and the tint comes from
                    // ThemeDefaults rather than from the app colors.
                    d1_2.a(painter, null,
                            io.sentry.compose.c_2.a("Render")
                                    .x(androidx.compose.foundation.layout.b_2.A(modifier, 16, 0.0F, 0.0F, 0.0F, 14)),
                            ThemeDefaults.INSTANCE.iconTint(composer), composer, 432, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
