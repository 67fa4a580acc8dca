/*
 * Supplies the four TintSource colors for another entry kind, read from the ThemeColors under
 * LocalAppColors.LocalAppColorsState. A, C and D branch on the Boolean under
 * SettingsToggle.LocalPreferenceEnabled; B does not. With the flag true, A and C return Q_2.d over
 * the whole ThemeColors and D returns colorAI. With the flag false, A returns colorAF, C returns
 * colorAI and D returns colorC. The pattern matches AppointmentTint, with colorAI in place of
 * colorI and colorC in place of colorT.
 */
package app.symptoms;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.p_2;
import androidx.navigation.Q_2;

public final class TakenMedicationTint implements TintSource {
    /**
     * Shared instance. With no fields, each result depends only on the composer passed in.
     */
    public static final TakenMedicationTint INSTANCE = new TakenMedicationTint();

    @Override
    public long resolveTintA(k_2 $composer) {
        long longWithFlag;
        p_2 composer = (p_2) $composer;
        composer.S(659144629);
        composer.S(278800685);
        // This key must hold a non-null Boolean for the cast and unboxing. SettingsToggleContent
        // supplies the brightColorsFlow state value.
        boolean preferenceEnabled = (Boolean) composer.k(SettingsToggle.LocalPreferenceEnabled);
        composer.p(false);
        if (preferenceEnabled) {
            composer.S(367340013);
            composer.S(960523326);
            longWithFlag = Q_2.d(
                    composer, false,
                    (ThemeColors) composer.k(LocalAppColors.LocalAppColorsState), false);
        } else {
            composer.S(367407469);
            composer.S(960523326);
            ThemeColors colors = (ThemeColors) composer.k(LocalAppColors.LocalAppColorsState);
            composer.p(false);
            longWithFlag = colors.colorAF();
            composer.p(false);
        }
        composer.p(false);
        return longWithFlag;
    }

    @Override
    public long resolveTintB(k_2 $composer) {
        p_2 composer = (p_2) $composer;
        composer.S(1980323797);
        composer.S(960523326);
        ThemeColors colors = (ThemeColors) composer.k(LocalAppColors.LocalAppColorsState);
        composer.p(false);
        // B reads colorAI without any flag lookup. C's false branch and D's true branch return the
        // same value.
        long colorAI = colors.colorAI();
        composer.p(false);
        return colorAI;
    }

    @Override
    public long resolveTintC(k_2 $composer) {
        long longWithFlag;
        p_2 composer = (p_2) $composer;
        composer.S(219899165);
        composer.S(278800685);
        boolean preferenceEnabled = (Boolean) composer.k(SettingsToggle.LocalPreferenceEnabled);
        composer.p(false);
        if (preferenceEnabled) {
            composer.S(-786342527);
            composer.S(960523326);
            longWithFlag = Q_2.d(composer, false, (ThemeColors) composer.k(LocalAppColors.LocalAppColorsState), false);
        } else {
            composer.S(-786275071);
            composer.S(960523326);
            ThemeColors colors = (ThemeColors) composer.k(LocalAppColors.LocalAppColorsState);
            composer.p(false);
            longWithFlag = colors.colorAI();
            composer.p(false);
        }
        composer.p(false);
        return longWithFlag;
    }

    @Override
    public long resolveTintD(k_2 $composer) {
        // Despite its name, colorC holds colorAI when the flag is true; only the false branch
        // actually stores colorC.
        long colorC;
        p_2 composer = (p_2) $composer;
        composer.S(-1265593699);
        composer.S(278800685);
        boolean preferenceEnabled = (Boolean) composer.k(SettingsToggle.LocalPreferenceEnabled);
        composer.p(false);
        if (preferenceEnabled) {
            composer.S(-26834495);
            composer.S(960523326);
            ThemeColors colors = (ThemeColors) composer.k(LocalAppColors.LocalAppColorsState);
            composer.p(false);
            colorC = colors.colorAI();
            composer.p(false);
        } else {
            composer.S(-26766977);
            composer.S(960523326);
            ThemeColors colors = (ThemeColors) composer.k(LocalAppColors.LocalAppColorsState);
            composer.p(false);
            colorC = colors.colorC();
            composer.p(false);
        }
        composer.p(false);
        return colorC;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Every TakenMedicationTint equals every other. The fixed hashCode keeps the equals and
        // hashCode contract.
        if (!(other instanceof TakenMedicationTint)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1676437302;
    }

    @Override
    public String toString() {
        return "TakenMedication";
    }
}
