/*
 * Supplies the four TintSource colors for one entry kind, each taken from the ThemeColors the
 * composer returns for LocalAppColors.LocalAppColorsState. Methods A, C and D first fetch the
 * Boolean stored under SettingsToggle.LocalPreferenceEnabled and branch on it.
 * SettingsToggleContent fills that Boolean from the brightColorsFlow preference. B never branches.
 * With the flag true, A and C return Q_2.d applied to the current ThemeColors and D returns
 * colorI. With the flag false, A returns colorAF, C returns colorI and D returns colorT.
 */
package app.symptoms;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;
import androidx.navigation.Q_2;

public final class AppointmentTint implements TintSource {
    /**
     * Shared instance. The class has no fields, so each result depends only on the composer passed
     * in.
     */
    public static final AppointmentTint INSTANCE = new AppointmentTint();

    @Override
    public long resolveTintA(k_2 $composer) {
        long color;
        p_2 composer = (p_2) $composer;
        composer.S(-1388299682);
        composer.S(278800685);
        // The cast and unboxing require a non-null Boolean under this key. SettingsToggleContent
        // supplies one: the getValue result of the brightColorsFlow state, cast to Boolean.
        boolean preferenceEnabled = (Boolean) composer.k(SettingsToggle.LocalPreferenceEnabled);
        composer.p(false);
        if (preferenceEnabled) {
            composer.S(-83545660);
            composer.S(960523326);
            // This is the only case where the whole ThemeColors object goes to Q_2.d instead of
            // one named color being picked.
            color = Q_2.d(
                    composer, false,
                    (ThemeColors) composer.k(LocalAppColors.LocalAppColorsState),
                    false);
        } else {
            composer.S(-83478204);
            composer.S(960523326);
            ThemeColors colors = (ThemeColors) composer
                    .k(LocalAppColors.LocalAppColorsState);
            composer.p(false);
            color = colors.colorAF();
            composer.p(false);
        }
        composer.p(false);
        return color;
    }

    @Override
    public long resolveTintB(k_2 $composer) {
        p_2 composer = (p_2) $composer;
        composer.S(47243902);
        composer.S(960523326);
        ThemeColors colors = (ThemeColors) composer
                .k(LocalAppColors.LocalAppColorsState);
        composer.p(false);
        // B has no flag lookup, so it returns colorI in every case. That is also what C returns
        // when the flag is false.
        long color = colors.colorI();
        composer.p(false);
        return color;
    }

    @Override
    public long resolveTintC(k_2 $composer) {
        long color;
        p_2 composer = (p_2) $composer;
        composer.S(122475462);
        composer.S(278800685);
        boolean preferenceEnabled = (Boolean) composer.k(SettingsToggle.LocalPreferenceEnabled);
        composer.p(false);
        if (preferenceEnabled) {
            composer.S(-1237228200);
            composer.S(960523326);
            color = Q_2.d(composer, false,
                    (ThemeColors) composer.k(LocalAppColors.LocalAppColorsState), false);
        } else {
            composer.S(-1237160682);
            composer.S(960523326);
            ThemeColors colors = (ThemeColors) composer
                    .k(LocalAppColors.LocalAppColorsState);
            composer.p(false);
            color = colors.colorI();
            composer.p(false);
        }

        composer.p(false);
        return color;
    }

    @Override
    public long resolveTintD(k_2 $composer) {
        p_2 composer = (p_2) $composer;
        composer.S(125092166);
        composer.S(278800685);
        boolean preferenceEnabled = (Boolean) composer.k(SettingsToggle.LocalPreferenceEnabled);
        composer.p(false);
        long color;
        // D reverses C's fallback. With the flag true it returns colorI, the value B always gives,
        // so B and D then agree. With the flag false it returns colorT.
        if (preferenceEnabled) {
            composer.S(-477724074);
            composer.S(960523326);
            ThemeColors colors = (ThemeColors) composer
                    .k(LocalAppColors.LocalAppColorsState);
            composer.p(false);
            color = colors.colorI();
            composer.p(false);
        } else {
            composer.S(-477654572);
            composer.S(960523326);
            ThemeColors colors = (ThemeColors) composer
                    .k(LocalAppColors.LocalAppColorsState);
            composer.p(false);
            color = colors.colorT();
            composer.p(false);
        }

        composer.p(false);
        return color;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Every AppointmentTint equals every other, because the class holds no state. The constant
        // hashCode keeps equal objects hashing alike.
        if (!(other instanceof AppointmentTint)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1556023155;
    }

    @Override
    public String toString() {
        return "Appointment";
    }
}
