/*
 * Draws a themed picker from the captured w3_2 state whenever the function is invoked with a
 * composer. All four kinds run the same steps: they read app colors, build an r3_2 color set and
 * call t3_2.h. They differ only in the string given to c_2.a for the modifier, and any kind other
 * than 0, 1 or 2 passes a null modifier instead.
 */
package com.misano.feature.insights.insights.ui.component;

import androidx.compose.material3.r3_2;
import androidx.compose.material3.t3_2;
import androidx.compose.material3.u_2;
import androidx.compose.material3.w3_2;

import kotlin.Unit;

import app.symptoms.LocalAppColors;
import app.symptoms.ThemeColors;

public final class TimePickerPreviewContent implements kotlin.jvm.functions.Function2 {
    /**
     * kind picks the modifier label, and state is handed unchanged to every t3_2.h call; this
     * class never reads or changes the state itself.
     */
    public TimePickerPreviewContent(w3_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object composer,
                         Object changed) {
        switch (this.kind) {
            case 0:
                // Only the low two bits of changed are tested. For changed 2 or 6 the masked value
                // is 2, so if x() also returns true, only L() is called and nothing is drawn. For
                // 3 the mask gives 3, and the picker is always drawn.
                if ((((Number) changed).intValue() & 3) == 2 && ((androidx.compose.runtime.p_2) composer).x()) {
                    ((androidx.compose.runtime.p_2) composer).L();
                } else {
                    androidx.compose.runtime.p_2 composerImpl = (androidx.compose.runtime.p_2) composer;
                    // Each S(960523326) is followed by one k lookup of LocalAppColorsState and
                    // then p(false). The colors are looked up twice in a row, once for the
                    // container color and once for the selector color.
                    composerImpl.S(960523326);
                    ThemeColors themeColors = (ThemeColors) composerImpl.k(LocalAppColors.LocalAppColorsState);
                    composerImpl.p(false);
                    long containerColor = themeColors.getContainerColor();
                    composerImpl.S(960523326);
                    ThemeColors selectorColors = (ThemeColors) composerImpl.k(LocalAppColors.LocalAppColorsState);
                    composerImpl.p(false);
                    // The two colors come from separate lookups of the same ThemeColors source,
                    // container first and selector second. They are combined with the composer
                    // into the r3_2 passed to t3_2.h.
                    r3_2 colors = u_2.w(containerColor, selectorColors.getSelectorColor(), (androidx.compose.runtime.k_2) composer);
                    // Branch 0 labels the picker modifier with the string shown; branches 1 and 2
                    // do the same with their own strings.
                    androidx.compose.ui.q_2 modifier = io.sentry.compose.c_2.a("DayNightTimePicker");
                    // The leading 1, 0 and 2 are the same fixed arguments in all four branches;
                    // only the modifier differs.
                    t3_2.h(1, 0, 2, colors, this.state, (androidx.compose.runtime.k_2) composer, modifier);
                }
                break;
            case 1:
                if ((((Number) changed).intValue() & 3) == 2 && ((androidx.compose.runtime.p_2) composer).x()) {
                    ((androidx.compose.runtime.p_2) composer).L();
                } else {
                    androidx.compose.runtime.p_2 composerImpl = (androidx.compose.runtime.p_2) composer;
                    composerImpl.S(960523326);
                    ThemeColors themeColors = (ThemeColors) composerImpl.k(LocalAppColors.LocalAppColorsState);
                    composerImpl.p(false);
                    long containerColor = themeColors.getContainerColor();
                    composerImpl.S(960523326);
                    ThemeColors selectorColors = (ThemeColors) composerImpl.k(LocalAppColors.LocalAppColorsState);
                    composerImpl.p(false);
                    r3_2 colors = u_2.w(containerColor, selectorColors.getSelectorColor(), (androidx.compose.runtime.k_2) composer);
                    androidx.compose.ui.q_2 modifier = io.sentry.compose.c_2.a("DateView");
                    t3_2.h(1, 0, 2, colors, this.state, (androidx.compose.runtime.k_2) composer, modifier);
                }
                break;
            case 2:
                if ((((Number) changed).intValue() & 3) == 2 && ((androidx.compose.runtime.p_2) composer).x()) {
                    ((androidx.compose.runtime.p_2) composer).L();
                } else {
                    androidx.compose.runtime.p_2 composerImpl = (androidx.compose.runtime.p_2) composer;
                    composerImpl.S(960523326);
                    ThemeColors themeColors = (ThemeColors) composerImpl.k(LocalAppColors.LocalAppColorsState);
                    composerImpl.p(false);
                    long containerColor = themeColors.getContainerColor();
                    composerImpl.S(960523326);
                    ThemeColors selectorColors = (ThemeColors) composerImpl.k(LocalAppColors.LocalAppColorsState);
                    composerImpl.p(false);
                    r3_2 colors = u_2.w(containerColor, selectorColors.getSelectorColor(), (androidx.compose.runtime.k_2) composer);
                    androidx.compose.ui.q_2 modifier = io.sentry.compose.c_2.a("ChangeTimeView");
                    t3_2.h(1, 0, 2, colors, this.state, (androidx.compose.runtime.k_2) composer, modifier);
                }
                break;
            // Any kind outside 0 to 2 lands here, including negative values.
            default:
                if ((((Number) changed).intValue() & 3) == 2 && ((androidx.compose.runtime.p_2) composer).x()) {
                    ((androidx.compose.runtime.p_2) composer).L();
                } else {
                    androidx.compose.runtime.p_2 composerImpl = (androidx.compose.runtime.p_2) composer;
                    composerImpl.S(960523326);
                    ThemeColors themeColors = (ThemeColors) composerImpl.k(LocalAppColors.LocalAppColorsState);
                    composerImpl.p(false);
                    long containerColor = themeColors.getContainerColor();
                    composerImpl.S(960523326);
                    ThemeColors selectorColors = (ThemeColors) composerImpl.k(LocalAppColors.LocalAppColorsState);
                    composerImpl.p(false);
                    // Passes null where the other branches pass a labelled modifier; otherwise it
                    // is identical to them.
                    t3_2.h(1, 0, 2, u_2.w(containerColor, selectorColors.getSelectorColor(), (androidx.compose.runtime.k_2) composer), this.state, (androidx.compose.runtime.k_2) composer, null);
                }
                break;
        }
        return Unit.INSTANCE;
    }

    public final int kind;
    public final w3_2 state;
}
