/*
 * Singleton composable body for the empty search state. It loads a painter and a string resource,
 * reads ThemeColors from LocalAppColors.colors for the tint, and passes all of these with a
 * modifier to d1_2.a.
 */
package com.misano.epsy.ui.learning.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.material3.d1_2;

import app.symptoms.LocalAppColors;
import app.symptoms.ThemeColors;

import com.google.android.gms.internal.mlkit_vision_common.G_2;
import com.google.android.gms.internal.mlkit_vision_common.I_2;

import kotlin.Unit;

import functions.Action2;

public final class EmptyStateContent implements Action2 {
    public static final EmptyStateContent INSTANCE = new EmptyStateContent();

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        androidx.compose.runtime.p_2 composerImpl;
        // When the low two bits of the second argument equal 2 (for example 2 or 6) and x()
        // returns true, only L() is called. Values such as 0, 1 or 3 always take the drawing
        // branch.
        if ((((Number) o1).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.p_2) composer).x()) {
            composerImpl.L();
        } else {
            androidx.compose.ui.graphics.painter.a_2 painter = G_2.d(2131231231, composer, 0);
            androidx.compose.runtime.p_2 currentComposer = (androidx.compose.runtime.p_2) composer;
            currentComposer.S(960523326);
            ThemeColors colors = (ThemeColors) currentComposer.k(LocalAppColors.colors);
            currentComposer.p(false);
            // The tint comes from iconTint() on the ThemeColors returned for
            // LocalAppColors.colors, not from a fixed value.
            long tint = colors.iconTint();
            d1_2.a(painter, I_2.c(composer, 2132017284), io.sentry.compose.c_2.a("<anonymous>"), tint, composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
