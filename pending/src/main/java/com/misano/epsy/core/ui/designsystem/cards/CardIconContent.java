package com.misano.epsy.core.ui.designsystem.cards;

import com.google.android.gms.internal.mlkit_vision_common.G_2;
import com.google.android.gms.internal.mlkit_vision_common.I_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

// Draws the card icon image unless the composer can skip.
public final class CardIconContent implements Function2 {
    /**
     * Holds no state, so this one shared instance serves every caller.
     */
    public static final CardIconContent Instance = new CardIconContent();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        androidx.compose.runtime.p_2 composerImpl;
        // L() replaces drawing only when changedArg & 3 equals 2 (e.g. 6) and x() returns true; 7
        // always draws.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.p_2) composer).x()) {
            composerImpl.L();
        } else {
            // drawable and string resource ids
            androidx.compose.foundation.f_2.c(G_2.d(2131231194, composer, 0), I_2.c(composer, 2132017781), io.sentry.compose.c_2.a("<anonymous>"), null, null, 0.0f, null, composer, 0, 124);
        }
        return Unit.INSTANCE;
    }
}
