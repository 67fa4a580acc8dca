/*
 * Composable body with two variants chosen by kind. Kind 0 builds a painter from one of two
 * resource ids picked by alternate, tints it from the theme colors and passes it to d1_2.a. Any
 * other kind passes alternate and the help content to d_2.j. Both variants first take the same
 * early-return path.
 */
package com.misano.feature.logging.components;

import androidx.compose.material3.d1_2;

import app.symptoms.LocalAppColors;
import app.symptoms.ThemeColors;

import com.misano.feature.loggingfan.ui.component.LoggingFanComposableSingletons;

import com.google.android.gms.internal.mlkit_vision_common.G_2;
import com.google.android.gms.internal.mlkit_vision_common.I_2;

import kotlin.Unit;

public final class ContentSwitcher implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final boolean alternate;

    public ContentSwitcher(boolean alternate, int kind) {
        this.kind = kind;
        this.alternate = alternate;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                    // Early exit needs the low two bits of the flags to equal 2 and $composer.x()
                    // to be true; then L() is called and Unit returned before anything else runs.
                    // For example, flags 6 gives 6 & 3 = 2 and reaches the check, while flags 7
                    // gives 3 and always continues.
                    if ((((Number) p2).intValue() & 3) == 2) {
                        androidx.compose.runtime.p_2 $composer = (androidx.compose.runtime.p_2) composer;
                        if ($composer.x()) {
                            $composer.L();
                            return Unit.INSTANCE;
                        }
                    }
                    androidx.compose.ui.graphics.painter.a_2 painter = G_2.d(this.alternate ? 2131231231 : 2131231206, composer, 0);
                    androidx.compose.runtime.p_2 $composer2 = (androidx.compose.runtime.p_2) composer;
                    // The theme color lookup sits between S(960523326) and p(false); keep the two
                    // calls paired around it when editing.
                    $composer2.S(960523326);
                    ThemeColors colors = (ThemeColors) $composer2.k(LocalAppColors.LocalAppColorsState);
                    $composer2.p(false);
                    long tint = colors.getTint();
                    // The content description is resolved through the composer on every pass,
                    // alongside the painter and tint.
                    String contentDescription = I_2.c(composer, 2132017186);
                    d1_2.a(painter, contentDescription, io.sentry.compose.c_2.a("NotesPage"), tint, composer, 0, 4);
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                    if ((((Number) p2).intValue() & 3) == 2) {
                        androidx.compose.runtime.p_2 $composer = (androidx.compose.runtime.p_2) composer;
                        if ($composer.x()) {
                            $composer.L();
                            return Unit.INSTANCE;
                        }
                    }
                    // Only alternate and the helpContent singleton vary between calls here; the
                    // string argument is a fixed label.
                    androidx.compose.animation.d_2.j(this.alternate, null, null, "Logging Fan help crossfade", LoggingFanComposableSingletons.helpContent, composer, 27648, 6);
                    return Unit.INSTANCE;
                }
        }
    }
}
