/*
 * Draws one of two icons as composable content, picked by switching_field. Variant 0, exposed as
 * the shared instance, paints ic_crossmark tinted from the app theme, with a localized
 * description. Variant 1 paints ic_cross_small with no description and the SaveError icon color.
 * Both skip drawing and call L() instead when the low two bits of the changed argument equal 2 and
 * x() returns true.
 */
package com.misano.feature.logging.sideeffect;

import androidx.compose.material3.d1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import com.misano.feature.logging.R;
import com.google.android.gms.internal.mlkit_vision_common.G_2;
import com.google.android.gms.internal.mlkit_vision_common.I_2;

import kotlin.Unit;

import app.symptoms.LocalAppColors;
import theme.SaveError;
import app.symptoms.ThemeColors;

public final class SideEffectIconLambda implements kotlin.jvm.functions.Function2 {
    public static final SideEffectIconLambda instance = new SideEffectIconLambda(0);
    public final int switching_field;

    public SideEffectIconLambda(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                // With changed 6, 6 & 3 is 2, so the outcome rests on x(); with changed 1 the low
                // bits are 1 and the icon is drawn.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).x()) {
                    Painter painter = G_2.d(R.drawable.ic_crossmark, composer, 0);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // S with this key and p(false) bracket the theme colors read and must stay
                    // paired around it.
                    composerImpl.S(960523326);
                    ThemeColors colors = (ThemeColors) composerImpl.k(LocalAppColors.LocalAppColorsState);
                    composerImpl.p(false);
                    long tint = colors.getIconColor();
                    String description = I_2.c(composer, R.string.render);
                    Modifier modifier = io.sentry.compose.c_2.a("<anonymous>");
                    d1_2.a(painter, description, modifier, tint, composer, 0, 4);
                    break;
                } else {
                    ((ComposerImpl) composer).L();
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).x()) {
                    Painter painter2 = G_2.d(R.drawable.ic_cross_small, composer2, 0);
                    androidx.compose.ui.n_2 companion = androidx.compose.ui.n_2.c;
                    Modifier modifier2 = io.sentry.compose.c_2.a("Render")
                            .then(androidx.compose.foundation.layout.b_2.A(companion, 16, 0.0f, 0.0f, 0.0f, 14));
                    SaveError saveError = SaveError.INSTANCE;
                    // Unlike variant 0, this passes null for the description and 432 as flags to
                    // d1_2.a, with a modifier built from the Render tag chained to b_2.A on the
                    // companion with 16.
                    d1_2.a(painter2, null, modifier2, saveError.iconColor(composer2), composer2, 432, 0);
                    break;
                } else {
                    ((ComposerImpl) composer2).L();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
