/*
 * Supplies the four tints for the not-taken medication entry from the ThemeColors provided by
 * ThemeColorsLocals.LocalThemeColors. B returns notTakenMedicationColor with no check of the
 * SettingsToggle.LocalPreferenceEnabled flag. A, C and D read that flag first: with it on, A and C
 * take the value of Q_2.d for the theme colors and D takes notTakenMedicationColor; with it off, A
 * takes neutralColor, C notTakenMedicationColor and D notTakenMedicationVariantColor. The same
 * branching shape is used in Aura, HealthData and Journal, with only the colors and keys changed.
 */
package app.symptoms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.navigation.Q_2;

public final class NotTakenMedication implements TintSource {
    public static final NotTakenMedication INSTANCE = new NotTakenMedication();

    @Override
    public final long resolveTintA(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.S(-871843464);
        composerImpl.S(278800685);
        // The unboxing cast throws a NullPointerException if the local is null; 278800685 is the
        // key placed before every read of this flag.
        boolean enabled = (Boolean) composerImpl.k(SettingsToggle.LocalPreferenceEnabled);
        composerImpl.p(false);
        long tint;
        // This branch makes two S calls and no p(false) before Q_2.d, whereas the else branch
        // follows each S with a p(false); both must be in step at the closing p(false), so change
        // them together.
        if (enabled) {
            composerImpl.S(1835242568);
            composerImpl.S(960523326);
            // Q_2.d derives the tint from the theme colors and closes the open groups itself
            tint = Q_2.d(composerImpl, false, (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors), false);
        } else {
            composerImpl.S(1835310024);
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
        composerImpl.S(-703550120);
        composerImpl.S(960523326);
        ThemeColors colors = (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors);
        composerImpl.p(false);
        // Unconditional: the flag has no effect on B.
        long d = colors.notTakenMedicationColor();
        composerImpl.p(false);
        return d;
    }

    @Override
    public final long resolveTintC(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.S(331889424);
        composerImpl.S(278800685);
        boolean enabled = (Boolean) composerImpl.k(SettingsToggle.LocalPreferenceEnabled);
        composerImpl.p(false);
        long tint;
        if (enabled) {
            composerImpl.S(681560028);
            composerImpl.S(960523326);
            tint = Q_2.d(composerImpl, false, (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors), false);
        } else {
            composerImpl.S(681627546);
            composerImpl.S(960523326);
            ThemeColors colors = (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors);
            composerImpl.p(false);
            tint = colors.notTakenMedicationColor();
            composerImpl.p(false);
        }
        composerImpl.p(false);
        return tint;
    }

    /**
     * Q_2.d is not used in D; the flag only chooses between the base and the variant not-taken
     * color read from the theme.
     */
    @Override
    public final long resolveTintD(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.S(1356995984);
        composerImpl.S(278800685);
        boolean enabled = (Boolean) composerImpl.k(SettingsToggle.LocalPreferenceEnabled);
        composerImpl.p(false);
        long tint;
        if (enabled) {
            composerImpl.S(1441064154);
            composerImpl.S(960523326);
            ThemeColors colors = (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors);
            composerImpl.p(false);
            tint = colors.notTakenMedicationColor();
            composerImpl.p(false);
        } else {
            composerImpl.S(1441133656);
            composerImpl.S(960523326);
            ThemeColors colors = (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors);
            composerImpl.p(false);
            tint = colors.notTakenMedicationVariantColor();
            composerImpl.p(false);
        }
        composerImpl.p(false);
        return tint;
    }

    /**
     * Any NotTakenMedication is equal to any other, matching the one hashCode value.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof NotTakenMedication;
    }

    @Override
    public final int hashCode() {
        return 876003663;
    }

    @Override
    public final String toString() {
        return "NotTakenMedication";
    }
}
