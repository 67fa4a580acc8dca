/*
 * Draws one of two small pieces of the personal screen, picked by $r8$classId. Id 0 draws a u_2.h
 * element, with a modifier built from E0_2.c(companion, 1.0f), in the theme's dividerColor. Every
 * other id draws the vector from b0_2.e() tinted with iconColor. Both branches read ThemeColors
 * from LocalAppColorsState inside an S(960523326)/p(false) pair, and both skip their body through
 * L() under the same flag test.
 */
package com.misano.feature.profile.personal;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.foundation.layout.E0_2;

import com.google.android.gms.internal.mlkit_vision_face.b0_2;

import kotlin.Unit;

import app.symptoms.LocalAppColors;
import app.symptoms.ThemeColors;

public final class PersonalContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Shared instances: fillInstance takes branch 0 and iconInstance takes the default branch.
     */
    public static final PersonalContentLambda fillInstance = new PersonalContentLambda(0);
    public static final PersonalContentLambda iconInstance = new PersonalContentLambda(1);
    public final int $r8$classId;

    public PersonalContentLambda(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Holds the int passed as the second argument. Its low two bits decide whether the body
        // runs; for example, flags 7 gives 7&3 = 3, so it always draws.
        int flags;
        switch (this.$r8$classId) {
            case 0:
                androidx.compose.runtime.k_2 composerRef = (androidx.compose.runtime.k_2) obj;
                flags = ((Number) obj2).intValue();
                // Skips recomposition when nothing changed and the composer allows it.
                if ((flags & 3) != 2 || !((androidx.compose.runtime.p_2) composerRef).x()) {
                    androidx.compose.ui.n_2 companion = androidx.compose.ui.n_2.c;
                    androidx.compose.ui.q_2 modifier = io.sentry.compose.c_2.a("<anonymous>").x(E0_2.c(companion, 1.0f));
                    androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) composerRef;
                    composer.S(960523326);
                    ThemeColors colors = (ThemeColors) composer.k(LocalAppColors.LocalAppColorsState);
                    composer.p(false);
                    // ThemeColors must come from LocalAppColorsState. The color is read on each
                    // drawing pass, so a changed ThemeColors shows on the next pass.
                    androidx.compose.material3.u_2.h(modifier, 0.0f, colors.dividerColor(), composerRef, 6, 2);
                } else {
                    ((androidx.compose.runtime.p_2) composerRef).L();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.k_2 composerRef2 = (androidx.compose.runtime.k_2) obj;
                flags = ((Number) obj2).intValue();
                if ((flags & 3) != 2 || !((androidx.compose.runtime.p_2) composerRef2).x()) {
                    androidx.compose.ui.graphics.vector.f_2 icon = b0_2.e();
                    androidx.compose.ui.q_2 modifier2 = io.sentry.compose.c_2.a("<anonymous>");
                    androidx.compose.runtime.p_2 composer2 = (androidx.compose.runtime.p_2) composerRef2;
                    composer2.S(960523326);
                    ThemeColors colors2 = (ThemeColors) composer2.k(LocalAppColors.LocalAppColorsState);
                    composer2.p(false);
                    // iconColor is read once and fed to both the m_2 wrapper and the filter inside
                    // it, so every API level draws with the same tint value.
                    long tint = colors2.iconColor();
                    // Tint filter; older platforms fall back to a PorterDuff filter.
                    androidx.compose.foundation.f_2.d(icon, null, modifier2,
                            new androidx.compose.ui.graphics.m_2(tint, 5,
                                    Build.VERSION.SDK_INT >= 29 ? androidx.compose.ui.graphics.n_2.a.a(tint, 5)
                                            : new PorterDuffColorFilter(androidx.compose.ui.graphics.E_2.H(tint),
                                            androidx.compose.ui.graphics.E_2.L(5))), composerRef2, 48, 60);
                } else {
                    ((androidx.compose.runtime.p_2) composerRef2).L();
                }
                return Unit.INSTANCE;
        }
    }
}
