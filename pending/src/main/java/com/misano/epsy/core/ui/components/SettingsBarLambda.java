package com.misano.epsy.core.ui.components;

import androidx.compose.foundation.layout.E0_2;
import androidx.compose.material3.d1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.p_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import theme.AppColors;
import theme.ThemeLocals;

/**
 * Function2 that draws the settings bar's start icon from a single Painter, styled by kind.
 */
public final class SettingsBarLambda implements Function2 {
    public final int kind;

    // kind 0 and 2: icon tinted with the primary icon colour
    // kind 1: 24dp icon tinted with the secondary icon colour
    // other kinds: 24dp image

    public SettingsBarLambda(final Painter painter, int kind) {
        this.kind = kind;
        this.painter = painter;
    }
    public final Painter painter;

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (kind) {
            case 0: {
                final Composer connector = (Composer) composerArg;

                p_2 composer;
                // The icon is drawn unless the low two bits of changed equal 2 and x() on the
                // composer returns true; in that case L() runs instead. For example, changed 6
                // gives 6 & 3 = 2, so x() is consulted. Changed 3 gives 3, so the icon is always
                // drawn.
                if ((((Number) changed).intValue() & 3) != 2 || !(composer = (p_2) connector).x()) {
                    final Modifier m = io.sentry.compose.c_2.a("SettingsBar");
                    final p_2 composerImpl = (p_2) connector;
                    // The theme colours are read between S(960523326) and p(false), and kinds 0, 1
                    // and 2 all use the same key.
                    composerImpl.S(960523326);
                    final AppColors appColors = (AppColors) composerImpl.k(ThemeLocals.LocalAppColors);
                    composerImpl.p(false);
                    final long tint = appColors.getPrimaryIconTint();
                    // Kinds 0 and 2 run identical code.
                    d1_2.a(this.painter, null, m, tint, connector, 48, 4);
                } else {
                    composer.L();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer connector = (Composer) composerArg;

                p_2 composer;
                if ((((Number) changed).intValue() & 3) != 2 || !(composer = (p_2) connector).x()) {
                    final androidx.compose.ui.n_2 companion = androidx.compose.ui.n_2.c;
                    // This is the same "SettingsBar" modifier as kind 0, narrowed to 24 by E0_2.m.
                    final Modifier m = io.sentry.compose.c_2.a("SettingsBar").then(E0_2.m(companion, 24));
                    final p_2 composerImpl = (p_2) connector;
                    composerImpl.S(960523326);
                    final AppColors appColors = (AppColors) composerImpl.k(ThemeLocals.LocalAppColors);
                    composerImpl.p(false);
                    final long s = appColors.getSecondaryIconTint();
                    d1_2.a(this.painter, null, m, s, connector, 432, 0);
                } else {
                    composer.L();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer connector = (Composer) composerArg;

                p_2 composer;
                if ((((Number) changed).intValue() & 3) != 2 || !(composer = (p_2) connector).x()) {
                    final Modifier m = io.sentry.compose.c_2.a("SettingsBar");
                    final p_2 composerImpl = (p_2) connector;
                    composerImpl.S(960523326);
                    final AppColors appColors = (AppColors) composerImpl.k(ThemeLocals.LocalAppColors);
                    composerImpl.p(false);
                    final long tint = appColors.getPrimaryIconTint();
                    d1_2.a(this.painter, null, m, tint, connector, 48, 4);
                } else {
                    composer.L();
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer connector = (Composer) composerArg;

                p_2 composer;
                if ((((Number) changed).intValue() & 3) != 2 || !(composer = (p_2) connector).x()) {
                    final androidx.compose.ui.n_2 companion = androidx.compose.ui.n_2.c;
                    final Modifier m = io.sentry.compose.c_2.a("SettingsBar").then(E0_2.m(companion, 24));
                    // This kind applies no tint and reads no theme colours, so it has no S/p
                    // bracket.
                    androidx.compose.foundation.f_2.c(this.painter, null, m, null, null, 0.0f, null, connector, 432, 120);
                } else {
                    composer.L();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
