/*
 * Draws an icon for the record video screen. A single stateless INSTANCE is reused for every call.
 */
package com.misano.feature.logging.recordvideo;

import androidx.compose.material3.d1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.p_2;

import com.google.android.gms.internal.mlkit_vision_common.G_2;
import com.google.android.gms.internal.mlkit_vision_common.I_2;

import kotlin.Unit;

/**
 * Icon content of the record video screen.
 */
public final class RecordVideoIconContent implements kotlin.jvm.functions.Function2 {
    public static final RecordVideoIconContent INSTANCE = new RecordVideoIconContent();

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) changed).intValue();
        // Drawing is skipped through L() when the low two bits of the changed mask equal 2 and the
        // composer's x() returns true. For example, a mask of 6 gives 6 & 3 = 2.
        if ((intValue & 3) == 2 && ((p_2) composer).x()) {
            ((p_2) composer).L();
        } else {
            androidx.compose.ui.graphics.painter.a_2 painter = G_2.d(2131231206, composer, 0);
            p_2 composerImpl = (p_2) composer;
            composerImpl.S(960523326);
            n5.g_2 themeColors = (n5.g_2) composerImpl.k(n5.b_2.a);
            composerImpl.p(false);
            // The icon tint is the theme's s() color, read between S and p(false) just above.
            long primaryColor = themeColors.s();
            d1_2.a(painter, I_2.c(composer, 2132017186), io.sentry.compose.c_2.a("<anonymous>"), primaryColor, composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
