/*
 * Holds two composable bodies, selected by variant and exposed as EMPTY_STATE (0) and LIST (1).
 * Variant 0 draws through d1_2.a with a painter from G_2.d, a string from I_2.c and the content
 * color of the ThemeColors read from LocalAppColors. Any other variant gives a CaseDispatcher(8),
 * kept by the composer across passes, to androidx.compose.foundation.lazy.b_2.a as item content.
 * Both branches use the same gate on the changed bits.
 */
package com.misano.feature.logging.seizure.type;

import androidx.compose.material3.d1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.p_2;
import androidx.compose.ui.q_2;

import com.misano.feature.insights.insights.core.CaseDispatcher;
import com.google.android.gms.internal.mlkit_vision_common.G_2;
import com.google.android.gms.internal.mlkit_vision_common.I_2;

import kotlin.Unit;

import app.symptoms.LocalAppColors;
import app.symptoms.ThemeColors;

public final class SeizureTypeComposableLambda implements kotlin.jvm.functions.Function2 {
    public static final SeizureTypeComposableLambda EMPTY_STATE = new SeizureTypeComposableLambda(0);
    public static final SeizureTypeComposableLambda LIST = new SeizureTypeComposableLambda(1);
    /**
     * Any value other than 0 takes the second branch, not only 1.
     */
    public final int variant;

    public SeizureTypeComposableLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        switch (this.variant) {
            case 0:
                // Skip the body when nothing changed and the composer allows skipping
                if ((((Number) changed).intValue() & 3) != 2 || !((p_2) composer).x()) {
                    androidx.compose.ui.graphics.painter.a_2 painter = G_2.d(2131231206, composer, 0);
                    p_2 composerImpl = (p_2) composer;
                    composerImpl.S(960523326);
                    ThemeColors colors = (ThemeColors) composerImpl.k(LocalAppColors.local);
                    composerImpl.p(false);
                    // The tint comes from the ThemeColors value just read, so it changes with
                    // whatever LocalAppColors supplies.
                    long tint = colors.getContentColor();
                    d1_2.a(painter, I_2.c(composer, 2132017186), io.sentry.compose.c_2.a("<anonymous>"), tint, composer, 0, 4);
                } else {
                    ((p_2) composer).L();
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) changed).intValue() & 3) != 2 || !((p_2) composer).x()) {
                    q_2 modifier = io.sentry.compose.c_2.a("<anonymous>");
                    p_2 composerImpl = (p_2) composer;
                    composerImpl.S(2108182106);
                    // Remember the list content so it is created only once
                    Object remembered = composerImpl.H();
                    // When the value read back equals j_2.a, a new CaseDispatcher(8) is built and
                    // given to c0. Any other value read back is reused as is, and it must be a
                    // Function1 or the cast below throws.
                    if (remembered == androidx.compose.runtime.j_2.a) {
                        remembered = new CaseDispatcher(8);
                        composerImpl.c0(remembered);
                    }
                    kotlin.jvm.functions.Function1 itemContent = (kotlin.jvm.functions.Function1) remembered;
                    composerImpl.p(false);
                    // Only the modifier, the item content and the composer are supplied; the other
                    // parameters are null or false.
                    androidx.compose.foundation.lazy.b_2.a(modifier, null, null, false, null, null, null, false, itemContent, composerImpl, 100663296, 255);
                } else {
                    ((p_2) composer).L();
                }
                return Unit.INSTANCE;
        }
    }
}
