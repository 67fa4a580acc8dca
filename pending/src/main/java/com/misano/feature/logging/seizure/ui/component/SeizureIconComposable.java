/*
 * Draws one icon through d1_2.a from a painter loaded by G_2.d, a string from I_2.c and the
 * content color of the ThemeColors read from LocalAppColors. The class keeps no state, so its
 * single INSTANCE can be shared, as the lambda in SeizureComponents shares it.
 */
package com.misano.feature.logging.seizure.ui.component;

import androidx.compose.material3.d1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.p_2;

import com.google.android.gms.internal.mlkit_vision_common.G_2;
import com.google.android.gms.internal.mlkit_vision_common.I_2;

import kotlin.Unit;

import app.symptoms.LocalAppColors;
import app.symptoms.ThemeColors;

public final class SeizureIconComposable implements kotlin.jvm.functions.Function2 {
    public static final SeizureIconComposable INSTANCE = new SeizureIconComposable();

    public SeizureIconComposable() {
    }

    @Override
    public final Object invoke(Object ver, Object versionInfo) {
        Composer composer = (Composer) ver;

        // Skip the body when nothing changed and the composer allows skipping
        if ((((Number) versionInfo).intValue() & 3) != 2 || !((p_2) composer).x()) {
            // Changed 3 has low bits 3 and always draws; 2 or 6 draws only when x() returns false.
            androidx.compose.ui.graphics.painter.a_2 painter = G_2.d(2131231206, composer, 0);
            p_2 composerImpl = (p_2) composer;
            composerImpl.S(960523326);
            ThemeColors colors = (ThemeColors) composerImpl.k(LocalAppColors.local);
            composerImpl.p(false);
            long tint = colors.getContentColor();
            // This body repeats variant 0 of SeizureTypeComposableLambda, and a change to one is
            // not carried over to the other.
            d1_2.a(painter, I_2.c(composer, 2132017186), io.sentry.compose.c_2.a("<anonymous>"), tint, composer, 0, 4);
            return Unit.INSTANCE;
        }

        ((p_2) composer).L();

        return Unit.INSTANCE;
    }
}
