/*
 * Supplies four tint colors for the aura entry, each taken from the ThemeColors that
 * ThemeColorsLocals.LocalThemeColors provides through the composition. Tints A, C and D first read
 * the SettingsToggle.LocalPreferenceEnabled flag and branch on it, while B skips that read and
 * always returns auraColor. With the flag on, A and C both return what Q_2.d gives for the theme
 * colors; with it off, A falls back to neutralColor and C to auraColor. D never calls Q_2.d and
 * picks auraColor when the flag is on and auraVariantColor when it is off. Each method casts its
 * Composer to ComposerImpl, so any other Composer type fails with a ClassCastException.
 */
package app.symptoms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.navigation.Q_2;

public final class Aura implements TintSource {
    /**
     * One shared instance with no state, so every caller gets the same tints for the same theme
     * and flag.
     */
    public static final Aura INSTANCE = new Aura();

    @Override
    public final long resolveTintA(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.S(609724024);
        composerImpl.S(278800685);
        // Unboxing throws a NullPointerException if the local yields null; the same 278800685 key
        // comes before every LocalPreferenceEnabled read in these classes.
        boolean enabled = (Boolean) composerImpl.k(SettingsToggle.LocalPreferenceEnabled);
        composerImpl.p(false);
        long tint;
        // This path makes two S calls and leaves them to Q_2.d, while the else path follows each
        // of its two S calls with a p(false); both paths must reach the shared p(false) below in
        // step, so edit the two branches together.
        if (enabled) {
            composerImpl.S(1828882600);
            composerImpl.S(960523326);
            // Q_2.d derives the tint from the theme colors and closes the open groups itself
            tint = Q_2.d(composerImpl, false, (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors), false);
        } else {
            composerImpl.S(1828950056);
            composerImpl.S(960523326);
            ThemeColors colors = (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors);
            composerImpl.p(false);
            tint = colors.neutralColor();
            composerImpl.p(false);
        }
        composerImpl.p(false);
        return tint;
    }

    @Override
    public final long resolveTintB(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.S(-312090024);
        composerImpl.S(960523326);
        ThemeColors colors = (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors);
        composerImpl.p(false);
        long auraColor = colors.auraColor();
        composerImpl.p(false);
        return auraColor;
    }

    @Override
    public final long resolveTintC(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.S(2081903120);
        composerImpl.S(278800685);
        boolean enabled = (Boolean) composerImpl.k(SettingsToggle.LocalPreferenceEnabled);
        composerImpl.p(false);
        long tint;
        if (enabled) {
            composerImpl.S(675200060);
            composerImpl.S(960523326);
            tint = Q_2.d(composerImpl, false, (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors), false);
        } else {
            composerImpl.S(675267578);
            composerImpl.S(960523326);
            ThemeColors colors = (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors);
            composerImpl.p(false);
            tint = colors.auraColor();
            composerImpl.p(false);
        }
        composerImpl.p(false);
        return tint;
    }

    @Override
    public final long resolveTintD(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.S(-1172859760);
        composerImpl.S(278800685);
        boolean enabled = (Boolean) composerImpl.k(SettingsToggle.LocalPreferenceEnabled);
        composerImpl.p(false);
        long tint;
        if (enabled) {
            composerImpl.S(1434704186);
            composerImpl.S(960523326);
            ThemeColors colors = (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors);
            composerImpl.p(false);
            tint = colors.auraColor();
            composerImpl.p(false);
        } else {
            composerImpl.S(1434773688);
            composerImpl.S(960523326);
            ThemeColors colors = (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors);
            composerImpl.p(false);
            tint = colors.auraVariantColor();
            composerImpl.p(false);
        }
        composerImpl.p(false);
        return tint;
    }

    /**
     * Any Aura counts as equal, not just INSTANCE, which matches hashCode returning a single
     * constant.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Aura;
    }

    @Override
    public final int hashCode() {
        return 1553537039;
    }

    @Override
    public final String toString() {
        return "Aura";
    }
}
