/*
 * Supplies the four tints for the menstruation entry, none of which reads the
 * SettingsToggle.LocalPreferenceEnabled flag. A returns what Q_2.d gives for the ThemeColors read
 * from ThemeColorsLocals.LocalThemeColors. B, C and D run the same steps apart from their outer
 * key, so all three return menstruationColor from the same theme. Each method casts its Composer
 * to ComposerImpl first.
 */
package app.symptoms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.navigation.Q_2;

public final class Menstruation implements TintSource {
    public static final Menstruation INSTANCE = new Menstruation();

    @Override
    public final long resolveTintA(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.S(158936592);
        // With no flag read beforehand, this tint never depends on the preference, unlike A in the
        // flag-driven classes.
        composerImpl.S(960523326);
        // Q_2.d derives the tint from the theme colors and closes the open groups itself
        return Q_2.d(composerImpl, false, (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors), false);
    }

    @Override
    public final long resolveTintB(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.S(1711114736);
        composerImpl.S(960523326);
        ThemeColors colors = (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors);
        composerImpl.p(false);
        long n = colors.menstruationColor();
        composerImpl.p(false);
        return n;
    }

    /**
     * Same body as B with only the outer key changed, so B, C and D always agree.
     */
    @Override
    public final long resolveTintC(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.S(-251674200);
        composerImpl.S(960523326);
        ThemeColors colors = (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors);
        composerImpl.p(false);
        long n = colors.menstruationColor();
        composerImpl.p(false);
        return n;
    }

    @Override
    public final long resolveTintD(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.S(-170556376);
        composerImpl.S(960523326);
        ThemeColors colors = (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors);
        composerImpl.p(false);
        long n = colors.menstruationColor();
        composerImpl.p(false);
        return n;
    }

    /**
     * Equality is by type, so it agrees with the fixed hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Menstruation;
    }

    @Override
    public final int hashCode() {
        return -445044057;
    }

    @Override
    public final String toString() {
        return "Menstruation";
    }
}
