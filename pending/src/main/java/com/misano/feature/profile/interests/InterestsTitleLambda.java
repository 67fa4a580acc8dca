/*
 * Draws the interests title as text. It fetches a string through I_2.c, reads typography and
 * colors from the composer's locals, then passes the text, the body1 style and textColor to
 * o3_2.b.
 */
package com.misano.feature.profile.interests;

import androidx.compose.material3.o3_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;
import androidx.compose.ui.text.L_2;

import com.google.android.gms.internal.mlkit_vision_common.I_2;

import kotlin.Unit;

import theme.AppTypography;
import app.symptoms.LocalAppColors;
import app.symptoms.TextStyles;
import app.symptoms.ThemeColors;

public final class InterestsTitleLambda implements kotlin.jvm.functions.Function2 {
    public static final InterestsTitleLambda instance = new InterestsTitleLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        k_2 composerRef = (k_2) obj;
        // Skips recomposition when nothing changed and the composer allows it.
        if ((((Number) obj2).intValue() & 3) != 2 || !((p_2) composerRef).x()) {
            // The title comes from I_2.c with a fixed id and is read again on every pass that runs
            // the body.
            String title = I_2.c(composerRef, 2132017631);
            p_2 composer = (p_2) composerRef;
            composer.S(708675459);
            // LocalTextStyles must hold an AppTypography, or this cast fails.
            AppTypography typography = (AppTypography) composer.k(TextStyles.LocalTextStyles);
            composer.p(false);
            L_2 textStyle = typography.body1;
            composer.S(960523326);
            ThemeColors colors = (ThemeColors) composer.k(LocalAppColors.LocalAppColorsState);
            composer.p(false);
            long textColor = colors.textColor();
            // Only the title, modifier, color and style carry values here; the other arguments are
            // passed as zeros, nulls and false.
            o3_2.b(title, io.sentry.compose.c_2.a("<anonymous>"), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerRef, 0, 0, 65530);
        } else {
            ((p_2) composerRef).L();
        }
        return Unit.INSTANCE;
    }
}
