/*
 * Supplies the four tints for the journal entry from the ThemeColors provided by
 * ThemeColorsLocals.LocalThemeColors. Only B ignores the SettingsToggle.LocalPreferenceEnabled
 * flag and always returns journalColor. A, C and D read the flag first: when it is on, A and C
 * take their tint from Q_2.d and D takes journalColor; when it is off, A takes neutralColor, C
 * journalColor and D journalVariantColor. Each method casts its Composer to ComposerImpl before
 * any other call, so only that composer type works here.
 */
package app.symptoms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.navigation.Q_2;

public final class Journal implements TintSource {
    public static final Journal INSTANCE = new Journal();

    @Override
    public final long resolveTintA(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.S(870046838);
        composerImpl.S(278800685);
        // A null from LocalPreferenceEnabled throws a NullPointerException on unboxing; the key
        // 278800685 is shared by every read of this flag in these classes.
        boolean enabled = (Boolean) composerImpl.k(SettingsToggle.LocalPreferenceEnabled);
        composerImpl.p(false);
        long tint;
        // Two S calls here are left for Q_2.d to follow up, while the else branch puts a p(false)
        // after each of its own two; changing the call count on one side without the other leaves
        // the two paths out of step at the final p(false).
        if (enabled) {
            composerImpl.S(-2091153556);
            composerImpl.S(960523326);
            // Q_2.d derives the tint from the theme colors and closes the open groups itself
            tint = Q_2.d(composerImpl, false, (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors), false);
        } else {
            composerImpl.S(-2091086100);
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
        composerImpl.S(1128633494);
        composerImpl.S(960523326);
        ThemeColors colors = (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors);
        composerImpl.p(false);
        // B has no flag branch, so its journalColor is fixed for a given theme.
        long m = colors.journalColor();
        composerImpl.p(false);
        return m;
    }

    @Override
    public final long resolveTintC(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.S(-1648530978);
        composerImpl.S(278800685);
        boolean enabled = (Boolean) composerImpl.k(SettingsToggle.LocalPreferenceEnabled);
        composerImpl.p(false);
        long tint;
        if (enabled) {
            composerImpl.S(1050131200);
            composerImpl.S(960523326);
            tint = Q_2.d(composerImpl, false, (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors), false);
        } else {
            composerImpl.S(1050198749);
            composerImpl.S(960523326);
            ThemeColors colors = (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors);
            composerImpl.p(false);
            tint = colors.journalColor();
            composerImpl.p(false);
        }
        composerImpl.p(false);
        return tint;
    }

    /**
     * Both branches here read from the theme directly; the flag decides only between journalColor
     * and journalVariantColor, and Q_2.d is never called.
     */
    @Override
    public final long resolveTintD(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.S(-1107814562);
        composerImpl.S(278800685);
        boolean enabled = (Boolean) composerImpl.k(SettingsToggle.LocalPreferenceEnabled);
        composerImpl.p(false);
        long tint;
        if (enabled) {
            composerImpl.S(1809633373);
            composerImpl.S(960523326);
            ThemeColors colors = (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors);
            composerImpl.p(false);
            tint = colors.journalColor();
            composerImpl.p(false);
        } else {
            composerImpl.S(1809703867);
            composerImpl.S(960523326);
            ThemeColors colors = (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors);
            composerImpl.p(false);
            tint = colors.journalVariantColor();
            composerImpl.p(false);
        }
        composerImpl.p(false);
        return tint;
    }

    /**
     * Equality depends only on the type, matching the single hashCode constant.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Journal;
    }

    @Override
    public final int hashCode() {
        return -1916443381;
    }

    @Override
    public final String toString() {
        return "Journal";
    }
}
