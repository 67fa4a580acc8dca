/*
 * Supplies the four tints for the health data entry from the ThemeColors read through
 * ThemeColorsLocals.LocalThemeColors. B always returns healthDataColor; A, C and D branch on the
 * SettingsToggle.LocalPreferenceEnabled flag read at their start. With the flag on, A and C return
 * the value of Q_2.d for the theme colors and D returns healthDataColor; with it off, A returns
 * neutralColor, C healthDataColor and D healthDataVariantColor. So healthDataColor is what C gives
 * with the flag off and what D gives with it on. Every method needs a ComposerImpl, because each
 * casts its argument to that type.
 */
package app.symptoms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.navigation.Q_2;

public final class HealthData implements TintSource {
    public static final HealthData INSTANCE = new HealthData();

    @Override
    public final long resolveTintA(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.S(454182779);
        composerImpl.S(278800685);
        // The S(278800685) key and the p(false) around this read are the same in each flag-driven
        // method of these classes; a null from the local fails on unboxing.
        boolean enabled = (Boolean) composerImpl.k(SettingsToggle.LocalPreferenceEnabled);
        composerImpl.p(false);
        long tint;
        // The enabled path makes two S calls and hands them to Q_2.d with no p(false) of its own,
        // while the disabled path follows each S with a p(false), so both paths meet the final
        // p(false) at the same point.
        if (enabled) {
            composerImpl.S(-2126535419);
            composerImpl.S(960523326);
            // Q_2.d derives the tint from the theme colors and closes the open groups itself
            tint = Q_2.d(composerImpl, false, (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors), false);
        } else {
            composerImpl.S(-2126467963);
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
        composerImpl.S(-1162077349);
        composerImpl.S(960523326);
        ThemeColors colors = (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors);
        composerImpl.p(false);
        // No flag check here: B yields healthDataColor whatever the preference, unlike A, C and D.
        long y = colors.healthDataColor();
        composerImpl.p(false);
        return y;
    }

    @Override
    public final long resolveTintC(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.S(-1713839853);
        composerImpl.S(278800685);
        boolean enabled = (Boolean) composerImpl.k(SettingsToggle.LocalPreferenceEnabled);
        composerImpl.p(false);
        long tint;
        if (enabled) {
            composerImpl.S(1014749337);
            composerImpl.S(960523326);
            tint = Q_2.d(composerImpl, false, (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors), false);
        } else {
            composerImpl.S(1014816793);
            composerImpl.S(960523326);
            ThemeColors colors = (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors);
            composerImpl.p(false);
            tint = colors.healthDataColor();
            composerImpl.p(false);
        }
        composerImpl.p(false);
        return tint;
    }

    /**
     * D never reaches Q_2.d; both branches read a color straight from the theme, so the flag only
     * picks between the base and the variant color.
     */
    @Override
    public final long resolveTintD(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.S(641549203);
        composerImpl.S(278800685);
        boolean enabled = (Boolean) composerImpl.k(SettingsToggle.LocalPreferenceEnabled);
        composerImpl.p(false);
        long tint;
        if (enabled) {
            composerImpl.S(1774257369);
            composerImpl.S(960523326);
            ThemeColors colors = (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors);
            composerImpl.p(false);
            tint = colors.healthDataColor();
            composerImpl.p(false);
        } else {
            composerImpl.S(1774324887);
            composerImpl.S(960523326);
            ThemeColors colors = (ThemeColors) composerImpl.k(ThemeColorsLocals.LocalThemeColors);
            composerImpl.p(false);
            tint = colors.healthDataVariantColor();
            composerImpl.p(false);
        }
        composerImpl.p(false);
        return tint;
    }

    /**
     * Every HealthData instance equals every other, not only INSTANCE, in line with the constant
     * hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof HealthData;
    }

    @Override
    public final int hashCode() {
        return 173826514;
    }

    @Override
    public final String toString() {
        return "HealthData";
    }
}
