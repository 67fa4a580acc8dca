/*
 * Draws the seizure icon. It loads a painter through G_2.d, reads ThemeColors from
 * LocalAppColorsState and passes the painter, a string from I_2.c and the colours' icon tint to
 * d1_2.a.
 */
package com.misano.feature.logging.seizure.core;

import androidx.compose.material3.d1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.p_2;

import com.google.android.gms.internal.mlkit_vision_common.G_2;
import com.google.android.gms.internal.mlkit_vision_common.I_2;

import kotlin.y;

import app.symptoms.LocalAppColors;
import app.symptoms.ThemeColors;

/**
 * Draws the seizure icon, tinted with the current theme colours.
 */
public final class SeizureIconContent implements kotlin.jvm.functions.Function2 {
    /**
     * A stateless singleton; SeizureComposables wraps this one instance.
     */
    public static final SeizureIconContent instance = new SeizureIconContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        p_2 skipComposer;
        // Skips drawing and calls L only when $changed & 3 equals 2 and x() is true, the same
        // check the screen content uses.
        if ((((Number) $changed).intValue() & 3) == 2 && (skipComposer = (p_2) $composer2).x()) {
            skipComposer.L();
        } else {
            androidx.compose.ui.graphics.painter.a_2 painterD = G_2.d(2131231206, $composer2, 0);
            p_2 composer = (p_2) $composer2;
            composer.S(960523326);
            ThemeColors colors = (ThemeColors) composer.k(LocalAppColors.LocalAppColorsState);
            composer.p(false);
            long tint = colors.iconTint();
            d1_2.a(painterD, I_2.c($composer2, 2132017186), io.sentry.compose.c_2.a("<anonymous>"), tint, $composer2, 0, 4);
        }
        return y.a;
    }
}
